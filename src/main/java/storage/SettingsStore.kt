package storage

import support.TaggedContextHolder

/**
 * Repository of the download and browser settings over their local DataStore source.
 */
class SettingsStore(val dataSource: TaggedContextHolder)
