/*
 * Runs one download by asking the service's download repository for the media at the given URL and
 * name, with the media's cookies and referer, and feeding every emitted state to a
 * DownloadStateCollector.
 */
package app.download

import com.evveria.socialdownloader.services.MediaDownloaderService
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

class DownloadVideoTask(
    private val service: MediaDownloaderService,
    private val mediaUrl: String,
    private val mediaName: String,
    private val media: WebMedia
) {
    suspend fun run() {
        (
            service.downloadVideoUseCase
                .repository
        )
            .downloadMedia(
                mediaUrl,
                mediaName,
                media.cookies,
                media.referer
            ).collect(DownloadStateCollector(service))
    }
}
