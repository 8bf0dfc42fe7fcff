/*
 * Writes the ads-block setting through SettingsStore, suspending until written.
 */
package usecase

import storage.SettingsStore

class SetAdsBlockUseCase(private val repository: SettingsStore) {
    suspend operator fun invoke(enabled: Boolean) = repository.setAdsBlock(enabled)
}
