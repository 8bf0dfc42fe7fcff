/*
 * Copies each emitted vibrate-on-completion setting into the service, for as long as the flow
 * emits.
 */
package app.download

import com.evveria.socialdownloader.services.MediaDownloaderService

class VibrateSettingCollector(private val service: MediaDownloaderService) {
    suspend fun run() {
        service.getVibrateOnDownloadCompleteUseCase().collect {
            service.isVibrateOn = it
        }
    }
}
