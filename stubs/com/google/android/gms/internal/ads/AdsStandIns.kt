// Stand-ins for obfuscated AdMob internals (play-services-ads is not served): b01 a future's
// success/failure callback, ps the SDK's log helper.
package com.google.android.gms.internal.ads

import android.util.Log

interface b01 {
    fun a(result: Any?)
    fun s(error: Throwable)
}

object ps {
    @JvmStatic
    fun zze(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun zzh(message: String, error: Throwable) {
        Log.e("Ads", message, error)
    }

    @JvmStatic
    fun zzj(message: String) {
        Log.w("Ads", message)
    }
}
