/*
 * Returns the getAllAppsAds result of the apps-ads source unchanged.
 */
package app.usecase

import datasource.AppsAdsSource

class GetAllAppsAdsUseCase(private val repository: AppsAdsSource) {
    operator fun invoke() = repository.getAllAppsAds()
}
