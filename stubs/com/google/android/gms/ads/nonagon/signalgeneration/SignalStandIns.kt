// Stand-ins for obfuscated AdMob signal-generation internals (play-services-ads is not served) as
// app/compat/MultiHolder names them: the generator (B its event reporter, n its request info), the
// generator's webview result, and the event reporting helper.
package com.google.android.gms.ads.nonagon.signalgeneration

import android.util.Log

class zzaa(@JvmField val B: Any?, @JvmField val n: Any?)

class zzam

object zzf {
    /** Reports a named event with its key/value pairs. */
    @JvmStatic
    fun zzc(reporter: Any?, info: Any?, event: String, vararg params: android.util.Pair<String, String?>) {
        Log.d("Ads", event + params.joinToString(prefix = " ") { it.first + "=" + it.second })
    }
}
