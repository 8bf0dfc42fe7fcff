// Stand-in for Play Core's R8-renamed logger (not served): writes String.format messages under a tag.
package diagnostics

import android.util.Log

class FormatLogger(private val tag: String) {
    fun info(format: String, vararg args: Any?) {
        Log.i(tag, String.format(format, *args))
    }

    fun error(format: String, vararg args: Any?) {
        Log.e(tag, String.format(format, *args))
    }

    fun warning(format: String, vararg args: Any?) {
        Log.w(tag, String.format(format, *args))
    }
}
