package datasource

import remote.MonetizationRemoteDataSource

/**
 * Repository of the monetization data.
 */
class MonetizationSource(val dataSource: MonetizationRemoteDataSource) {
    /**
     * Suspends for one read, and a failed read is thrown here.
     */
    suspend fun getMonetizationData() = dataSource.getMonetizationData()
}
