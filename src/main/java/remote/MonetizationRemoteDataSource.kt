/*
 * Unlike the other remote sources, this one reads its node a single time through a suspending call
 * rather than a flow.
 */
package remote

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the "MonetizationData" node once: the ad unit ids and the click limit.
 */
class MonetizationRemoteDataSource(val database: FirebaseDatabase) {
    private val ref by lazy { database.getReference("MonetizationData") }

    /**
     * Suspends until the one-shot listener fires. Data resumes with the mapped model, or with a
     * default one when the node is empty. A cancelled read resumes the caller with the database
     * error thrown as an exception.
     */
    suspend fun getMonetizationData(): MonetizationDataFirebase = suspendCancellableCoroutine { continuation ->
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                continuation.resume(snapshot.getValue(MonetizationDataFirebase::class.java) ?: MonetizationDataFirebase())
            }

            override fun onCancelled(error: DatabaseError) {
                continuation.resumeWithException(error.toException())
            }
        })
    }
}
