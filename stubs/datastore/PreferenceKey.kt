// The preference key type as datastore's merged toString lambda names it: the public
// androidx.datastore.preferences.core.Preferences.Key.
package datastore

import androidx.datastore.preferences.core.Preferences

typealias PreferenceKey = Preferences.Key<*>
