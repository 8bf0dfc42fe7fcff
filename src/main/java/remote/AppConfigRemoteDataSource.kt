package remote

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppConfigFirebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Reads the "AppConfig" node; an absent node gives the model's defaults.
 */
class AppConfigRemoteDataSource(val database: FirebaseDatabase) {
    private val ref by lazy { database.getReference("AppConfig") }

    fun getAppConfig(): Flow<AppConfigFirebase> = callbackFlow {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot.getValue(AppConfigFirebase::class.java) ?: AppConfigFirebase())
            }

            override fun onCancelled(error: DatabaseError) {
                close(error.toException())
            }
        }
        ref.addValueEventListener(listener)
        awaitClose { ref.removeEventListener(listener) }
    }
}
