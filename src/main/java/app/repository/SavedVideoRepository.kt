package app.repository

import api.DownloadService
import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase
import files.FileManager

/**
 * Saved videos in the database, their downloads and the unread-downloads count.
 */
class SavedVideoRepository(
    val database: AppDatabase,
    val downloadService: DownloadService,
    val contextProvider: FileManager
)
