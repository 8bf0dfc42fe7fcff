// Stand-in for an obfuscated AdMob internal (play-services-ads is not served): zzo() gives the SDK's
// exception reporter, which logs each reported exception with the place it came from; zzp() its
// view utilities.
package com.google.android.gms.ads.internal

import android.util.Log

class zzt {
    class Reporter {
        fun h(where: String, e: Throwable) {
            Log.e("Ads", where, e)
        }
    }

    companion object {
        private val reporter = Reporter()

        @JvmStatic
        fun zzo(): Reporter = reporter

        private val util = com.google.android.gms.ads.internal.util.zzs()

        @JvmStatic
        fun zzp(): com.google.android.gms.ads.internal.util.zzs = util
    }
}
