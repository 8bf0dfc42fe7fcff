package datasource

import remote.FamilyAppsRemoteDataSource

/**
 * Repository of the family apps.
 */
class FamilyAppsSource(val dataSource: FamilyAppsRemoteDataSource) {
    /**
     * The Flow emits the whole list again on every change of the node.
     */
    fun getAllFamilyApps() = dataSource.getAllFamilyApps()
}
