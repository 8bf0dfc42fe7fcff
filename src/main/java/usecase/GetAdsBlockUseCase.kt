/*
 * Returns the ads-block setting as a flow from SettingsStore.
 */
package usecase

import storage.SettingsStore

class GetAdsBlockUseCase(private val repository: SettingsStore) {
    operator fun invoke() = repository.getAdsBlock()
}
