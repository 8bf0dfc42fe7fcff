// Stand-ins for OneSignal SDK internals (not served): s3_2 a value passed on, c4_2 its preferences
// (OneSignalPrefs: a = the "OneSignal" preferences file, f reads a string with a default).
package com.onesignal

import android.content.Context

class s3_2(@JvmField val value: Any?)

object c4_2 {
    @JvmField
    val a = "OneSignal"

    /** The application context the preferences are read with; set when the SDK starts. */
    @JvmField
    @Volatile
    var context: Context? = null

    @JvmStatic
    fun f(prefsName: String, key: String, defaultValue: String?): String? =
        context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)?.getString(key, defaultValue) ?: defaultValue
}
