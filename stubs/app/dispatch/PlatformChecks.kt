// Stand-in for R8's copy of OkHttp's Platform.isAndroid check: true on the Dalvik/ART runtime.
package app.dispatch

import okhttp3.internal.platform.Platform

object PlatformChecks {
    @JvmStatic
    fun isAndroid(): Boolean = Platform.isAndroid
}
