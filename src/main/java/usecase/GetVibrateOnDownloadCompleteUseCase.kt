/*
 * Returns the vibrate-on-download-complete setting as a flow from SettingsStore.
 */
package usecase

import storage.SettingsStore

class GetVibrateOnDownloadCompleteUseCase(private val repository: SettingsStore) {
    operator fun invoke() = repository.getVibrateOnDownloadComplete()
}
