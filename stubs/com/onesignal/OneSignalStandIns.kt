// Stand-ins for OneSignal SDK internals (not served): s3_2 a value passed on, OneSignalPrefs its
// preferences (PREFS_ONESIGNAL = the "OneSignal" preferences file, getString reads a string with a default).
package com.onesignal

import android.content.Context

class s3_2(@JvmField val value: Any?)

object OneSignalPrefs {
    @JvmField
    val PREFS_ONESIGNAL = "OneSignal"

    /** The application context the preferences are read with; set when the SDK starts. */
    @JvmField
    @Volatile
    var context: Context? = null

    @JvmStatic
    fun getString(prefsName: String, key: String, defaultValue: String?): String? =
        context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)?.getString(key, defaultValue) ?: defaultValue
}
