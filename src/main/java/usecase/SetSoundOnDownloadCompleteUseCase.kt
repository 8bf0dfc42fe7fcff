/*
 * Writes the sound-on-download-complete setting through SettingsStore, suspending until written.
 */
package usecase

import storage.SettingsStore

class SetSoundOnDownloadCompleteUseCase(private val repository: SettingsStore) {
    suspend operator fun invoke(enabled: Boolean) = repository.setSoundOnDownloadComplete(enabled)
}
