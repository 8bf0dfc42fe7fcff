// Stand-in for the R8-renamed pieces of Room's AutoCloser that androidx/activity/SharedRunnable kind 5 (its
// auto-close runnable) reads: the lock, the open flag, the idle monitor and the database to close.
package database

import java.io.Closeable

class DelayedCloser(@JvmField val monitor: Monitor, @JvmField var closeable: Closeable?) {
    @JvmField val lock = Any()
    @JvmField var open = true

    /** Stops the idle-time countdown. */
    fun interface Monitor {
        fun stop()
    }
}
