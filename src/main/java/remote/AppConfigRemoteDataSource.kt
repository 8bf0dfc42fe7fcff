package remote

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppConfigFirebase
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Reads the "AppConfig" node; an absent node gives the model's defaults.
 */
class AppConfigRemoteDataSource(val database: FirebaseDatabase) {
    private val ref by lazy { database.getReference("AppConfig") }

    /**
     * Never emits null. Every change emits again, and an absent node emits a default instance.
     */
    fun getAppConfig(): Flow<AppConfigFirebase> =
        ref.valueFlow { it.getValue(AppConfigFirebase::class.java) ?: AppConfigFirebase() }
}
