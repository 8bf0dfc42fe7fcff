// Stand-ins for AndroidX DataStore's internal SingleProcessDataStore pieces as the project's
// datastore files name them: the store (its file, its state flow, its actor, the registry of
// active files), the actor that takes messages, and the read message carrying the last state.
package datastore

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class DataStoreHolder(
    private val produceFile: () -> File,
    @JvmField val actor: DataStoreActor,
) {
    /** The current state, a [DataStoreResult]; [DataStoreResult.Other] until first read. */
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(DataStoreResult.Other)

    fun path(): File = produceFile()

    companion object {
        /** Absolute paths of the files that active stores own. */
        @JvmField
        val activeFiles: MutableSet<String> = HashSet()

        @JvmField
        val lock = Any()
    }
}

/** Hands each offered message to its consumer. */
class DataStoreActor(private val consume: (Any?) -> Unit) {
    fun offer(message: Any?) {
        consume(message)
    }
}

/** Asks for a read; holds the state seen when it was sent. */
class DataStoreState(@JvmField val lastState: Any?)
