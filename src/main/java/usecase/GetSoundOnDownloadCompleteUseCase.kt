/*
 * Returns the sound-on-download-complete setting as a flow from SettingsStore.
 */
package usecase

import storage.SettingsStore

class GetSoundOnDownloadCompleteUseCase(private val repository: SettingsStore) {
    operator fun invoke() = repository.getSoundOnDownloadComplete()
}
