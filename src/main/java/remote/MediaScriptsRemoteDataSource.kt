package remote

import com.google.firebase.database.FirebaseDatabase

/**
 * Reads the "MediaDetectionScripts" node.
 */
class MediaScriptsRemoteDataSource(val database: FirebaseDatabase)
