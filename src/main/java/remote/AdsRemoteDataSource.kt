/*
 * Exposes the node as a flow of lists, read again on every change through valueFlow.
 */
package remote

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppAdFirebase
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Reads the "AppAds" node: the cross-promoted apps.
 */
class AdsRemoteDataSource(val database: FirebaseDatabase) {
    private val ref by lazy { database.getReference("AppAds") }

    /**
     * Children whose value is null are left out by mapNotNull.
     */
    fun getAllAppsAds(): Flow<List<AppAdFirebase>> =
        ref.valueFlow { snapshot -> snapshot.children.mapNotNull { it.getValue(AppAdFirebase::class.java) } }
}
