/*
 * Declares the media_data preferences store and one integer key kept in it.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.mediaDataStore by preferencesDataStore(name = "media_data")

/**
 * Reading this key returns null until a value is first written.
 */
val unreadDownloadsMediaNumberKey = intPreferencesKey("key_unread_downloads_media_number")
