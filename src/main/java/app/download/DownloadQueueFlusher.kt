package app.download

import com.evveria.socialdownloader.services.MediaDownloaderService

class DownloadQueueFlusher {

    suspend fun run() {
        MediaDownloaderService.downloadStates.emit(MediaDownloaderService.downloadQueue.toList())
    }
}
