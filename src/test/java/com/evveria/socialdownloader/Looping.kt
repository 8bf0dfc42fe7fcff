package com.evveria.socialdownloader

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, its clock going on with real time, until [done] holds or the time runs
 * out; returns whether it held.
 */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return true
        // Real sleep gives background threads time to post to the looper; idleFor alone only moves
        // its clock.
        Thread.sleep(10)
    }
    return done()
}
