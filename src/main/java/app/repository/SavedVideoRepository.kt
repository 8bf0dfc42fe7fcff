/*
 * Keeps saved videos and the unread-downloads count. Rows come from the AppDatabase DAO, file
 * bytes from DownloadService, and the count from the media DataStore of the FileManager's context.
 * Inserts and deletes are handed to task objects along with this repository. Downloads run as a
 * cold flow on the IO dispatcher.
 */
package app.repository

import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.DownloadService
import app.datastore.mediaDataStore
import app.datastore.unreadDownloadsMediaNumberKey
import app.tasks.SavedVideoDeleter
import app.tasks.SavedVideoInserter
import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase
import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity
import com.evveria.socialdownloader.data.downloader.DownloadState
import com.evveria.socialdownloader.data.downloader.SizeFormat
import datastore.MappedFlow
import files.FileManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.paging.PagingSource
import model.SavedVideo
import java.io.File

/**
 * Saved videos in the database, their downloads and the unread-downloads count.
 */
@Suppress("UNCHECKED_CAST")
class SavedVideoRepository(
    val database: AppDatabase,
    val downloadService: DownloadService,
    val contextProvider: FileManager
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Passes the values and this repository to SavedVideoInserter and returns its Long result.
     */
    suspend fun insertVideo(id: Long, title: String, path: String, url: String): Long =
        SavedVideoInserter(id, title, path, url, this)

    suspend fun deleteSavedVideo(video: SavedVideo) {
        SavedVideoDeleter(video, this)
    }

    /** Newest first, in pages of 20. */
    fun getAllSavedVideos(): Flow<PagingData<SavedVideo>> = MappedFlow(
        Pager(PagingConfig(pageSize = 20)) {
            // Pager calls this lambda for each new source after an invalidation; the cast gives
            // the DAO's source the key and item types the Pager needs.
            database.savedVideoDao.allSavedVideos as PagingSource<Int, SavedVideoEntity>
        }.flow,
        7
    ) as Flow<PagingData<SavedVideo>>

    /** Streams the media at [url] into [filePath], reporting progress, then the outcome. */
    fun downloadMedia(url: String, filePath: String, cookies: String?, referer: String?): Flow<DownloadState> = flow {
        // Nothing runs until the flow is collected; an error from the call or the streams becomes
        // a Failed state through catch.
        val body = downloadService.downloadFile(url, cookies, referer)
        val file = File(filePath)
        file.parentFile?.mkdirs()
        // OkHttp reports -1 when the server sends no length.
        val contentLength = body.contentLength()
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var downloaded = 0L
                var lastReported = -1L
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    downloaded += read
                    // Without a known length, total follows downloaded, so every read counts as
                    // finished and is reported.
                    val total = if (contentLength > 0) contentLength else downloaded
                    // About one report a percent, and one at the end.
                    if (downloaded == total || downloaded - lastReported >= total / 100) {
                        lastReported = downloaded
                        // Example: a 5,000,000-byte total picks MB, so 2,500,000 bytes shows as
                        // about 2.38 of 4.77.
                        val format = SizeFormat.forSize(total)
                        emit(DownloadState.InProgress(format.of(downloaded), format.of(total), format))
                    }
                }
            }
        }
        emit(DownloadState.Completed)
    }.catch { emit(DownloadState.Failed(it.message)) }.flowOn(dispatcher)

    suspend fun setUnreadMediaDownloadsNumber(number: Int) {
        contextProvider.context.mediaDataStore.edit { it[unreadDownloadsMediaNumberKey] = number }
    }

    fun getUnreadMediaDownloadsNumber(): Flow<Int> =
        MappedFlow(contextProvider.context.mediaDataStore.data, 2) as Flow<Int>
}
