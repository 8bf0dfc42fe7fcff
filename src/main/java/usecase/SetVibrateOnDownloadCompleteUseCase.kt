/*
 * Writes the vibrate-on-download-complete setting through SettingsStore, suspending until it's
 * written.
 */
package usecase

import storage.SettingsStore

class SetVibrateOnDownloadCompleteUseCase(private val repository: SettingsStore) {
    suspend operator fun invoke(enabled: Boolean) = repository.setVibrateOnDownloadComplete(enabled)
}
