package app.tasks

import android.util.Log
import app.repository.SavedVideoRepository
import model.SavedVideo
import java.io.File

// Top-level suspend function that deletes a saved video's file and its database entry
suspend fun SavedVideoDeleter(video: SavedVideo, repository: SavedVideoRepository): Any = try {
    val file = File(video.path)
    // A missing file gives false, but the database row below is still deleted.
    val isDeleted = if (file.exists()) {
        file.delete()
    } else {
        false // File doesn't exist
    }

    Log.d("SavedVideoRepositoryImp", "deleteSavedVideo: isDeleted:$isDeleted")
    val savedVideoDao = repository.database.savedVideoDao
    // Runs whether or not the file was removed, so the entry can disappear while the file stays.
    savedVideoDao.deleteSavedVideo(video.id)
} catch (e: Exception) {
    // Handle any exceptions that may occur
    e.printStackTrace()
    // On failure the result is this log call's value, not the DAO result.
    Log.e("SavedVideoRepositoryImp", "deleteSavedVideo: e:$e")
}
