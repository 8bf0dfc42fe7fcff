package datasource

import remote.AdsRemoteDataSource

/**
 * Repository of the cross-promoted apps.
 */
class AppsAdsSource(val dataSource: AdsRemoteDataSource) {
    /**
     * The Flow emits the whole list again on every change of the node.
     */
    fun getAllAppsAds() = dataSource.getAllAppsAds()
}
