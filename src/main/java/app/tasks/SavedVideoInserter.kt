package app.tasks

import app.repository.SavedVideoRepository
import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity

// Top-level suspend function to insert a saved video into the database
suspend fun SavedVideoInserter(id:Long,title:String,path:String,url:String,repository:SavedVideoRepository):Long {
    // Returns the DAO insert result on success, or -1L for any exception.
    return try {
        // Arguments follow the parameter order: id, title, path, url.
        val savedVideo = SavedVideoEntity(id, title, path,url)
        val savedVideoDao = repository.database.savedVideoDao
        savedVideoDao.insertSavedVideo(savedVideo)
        // Return the value reported by the insert.
    } catch (e: Exception) {
        // Handle any exceptions that may occur
        e.printStackTrace()
        -1L // Return -1 indicating an error.
    }
}
