package app.download

import com.evveria.socialdownloader.services.MediaDownloaderService

/**
 * Publishes a copy of the shared download queue to downloadStates so observers never hold the live
 * list.
 */
class DownloadQueueFlusher {

    suspend fun run() {
        // Read and published under one lock without suspending, so flushes racing on IO threads
        // cannot publish an older queue after a newer one.
        synchronized(MediaDownloaderService.downloadQueue) {
            MediaDownloaderService.downloadStates.tryEmit(MediaDownloaderService.downloadQueue.toList())
        }
    }
}
