/*
 * Stores a finished download as a video record, with id 0, through the save use case's repository,
 * on that repository's dispatcher.
 */
package app.download

import com.evveria.socialdownloader.services.MediaDownloaderService
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import kotlinx.coroutines.withContext

class SaveVideoTask(
    private val service: MediaDownloaderService,
    private val media: WebMedia?
) {

    suspend fun run() {
        val useCase = service.saveNewVideoLocalUseCase
        // Throws NullPointerException if media or its name, url or localPath is null.
        val name = media?.name!!
        val url = media!!.url!!
        val localPath = media.localPath!!
        val repository = useCase.repository
        withContext(repository.dispatcher) {
            repository.insertVideo(0L, name, url, localPath)
        }
    }
}
