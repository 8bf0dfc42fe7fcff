/*
 * Copies each emitted sound-on-completion setting into the service, for as long as the flow emits.
 */
package app.download

import com.evveria.socialdownloader.services.MediaDownloaderService

class SoundSettingCollector(private val service: MediaDownloaderService) {
    suspend fun run() {
        service.getSoundOnDownloadCompleteUseCase().collect {
            service.isNotificationSoundOn = it
        }
    }
}
