/*
 * Turns the node into a flow of script sets that emits on every change, so a remote edit reaches
 * collectors while they keep collecting.
 */
package remote

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MediaDetectionScriptsFirebase
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Reads the "MediaDetectionScripts" node.
 */
class MediaScriptsRemoteDataSource(val database: FirebaseDatabase) {
    private val ref by lazy { database.getReference("MediaDetectionScripts") }

    /**
     * An empty node gives a default-constructed model instead of null.
     */
    fun getMediaDetectionScripts(): Flow<MediaDetectionScriptsFirebase> =
        ref.valueFlow { it.getValue(MediaDetectionScriptsFirebase::class.java) ?: MediaDetectionScriptsFirebase() }
}
