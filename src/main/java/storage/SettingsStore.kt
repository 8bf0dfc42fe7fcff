/*
 * Reads and writes three boolean settings in the settings DataStore of the holder's context. Each
 * getter wraps the store's data flow in a MappedFlow picked by an integer and casts it to a
 * boolean flow; each setter goes through set, which writes one key inside edit.
 */
package storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.datastore.adBlockKey
import app.datastore.settingsDataStore
import app.datastore.soundOneDownloadCompletedKey
import app.datastore.vibrateOneDownloadCompletedKey
import datastore.MappedFlow
import kotlinx.coroutines.flow.Flow
import support.TaggedContextHolder

/**
 * Repository of the download and browser settings over their local DataStore source; the
 * mappings of FlowSwitchCollector give each setting its default.
 */
@Suppress("UNCHECKED_CAST")
class SettingsStore(val dataSource: TaggedContextHolder) {
    /**
     * A getter, so the context's DataStore is looked up again on every access rather than once at
     * construction.
     */
    private val data get() = dataSource.context.settingsDataStore.data

    fun getAdsBlock() = MappedFlow(data, 3) as Flow<Boolean>

    fun getSoundOnDownloadComplete() = MappedFlow(data, 4) as Flow<Boolean>

    fun getVibrateOnDownloadComplete() = MappedFlow(data, 5) as Flow<Boolean>

    suspend fun setAdsBlock(enabled: Boolean) = set(adBlockKey, enabled)

    suspend fun setSoundOnDownloadComplete(enabled: Boolean) = set(soundOneDownloadCompletedKey, enabled)

    suspend fun setVibrateOnDownloadComplete(enabled: Boolean) = set(vibrateOneDownloadCompletedKey, enabled)

    private suspend fun set(key: Preferences.Key<Boolean>, enabled: Boolean) {
        dataSource.context.settingsDataStore.edit { it[key] = enabled }
    }
}
