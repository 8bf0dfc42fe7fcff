// Stand-in for Firebase Realtime Database's LogWrapper (not served): debug lines under a tag, written
// only while debug logging is on.
package logging

import android.util.Log

class DebugLogger(private val tag: String, private val debugEnabled: Boolean) {
    fun isDebugEnabled() = debugEnabled

    fun debug(message: String, error: Throwable?) {
        if (debugEnabled) Log.d(tag, message, error)
    }
}
