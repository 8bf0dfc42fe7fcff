/*
 * Bridges a reference's value listener into a cold flow, with one listener per collection.
 */
package remote

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The node's value, read anew each time it changes, while the flow is collected.
 */
fun <T> DatabaseReference.valueFlow(read: (DataSnapshot) -> T): Flow<T> = callbackFlow {
    val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // trySend never suspends; when the channel's buffer is full the value is dropped
            // instead of blocking the listener.
            trySend(read(snapshot))
        }

        override fun onCancelled(error: DatabaseError) {
            // A cancelled read ends the flow with the error.
            close(error.toException())
        }
    }
    addValueEventListener(listener)
    // Keeps the flow open until collection stops, then unregisters the listener.
    awaitClose { removeEventListener(listener) }
}
