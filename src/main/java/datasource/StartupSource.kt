package datasource

import remote.MediaScriptsRemoteDataSource

/**
 * Repository of the media detection scripts.
 */
class StartupSource(val dataSource: MediaScriptsRemoteDataSource)
