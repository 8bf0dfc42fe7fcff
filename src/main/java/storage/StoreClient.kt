package storage

import prefs.PreferencesSource

/**
 * Repository of the user plan over its local DataStore source.
 */
class StoreClient(val dataSource: PreferencesSource)
