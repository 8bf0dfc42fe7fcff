/*
 * Declares the settings preferences store and three boolean keys that are read and written through
 * it.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps one DataStore per process for the settings file.
 */
val Context.settingsDataStore by preferencesDataStore(name = "settings")

val vibrateOneDownloadCompletedKey = booleanPreferencesKey("key_vibrate_one_download_completed")

val soundOneDownloadCompletedKey = booleanPreferencesKey("key_sound_one_download_completed")

val adBlockKey = booleanPreferencesKey("key_ad_block")
