package datasource

import app.tasks.ConfigFetcher
import remote.AppConfigRemoteDataSource

/**
 * Repository of the remote app config.
 */
class AppConfigRepository(val dataSource: AppConfigRemoteDataSource) {
    /**
     * Delegates to ConfigFetcher and passes this repository.
     */
    suspend fun getAppConfig() = ConfigFetcher(this)
}
