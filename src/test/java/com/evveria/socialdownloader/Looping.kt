package com.evveria.socialdownloader

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds or the time runs out; returns whether it held. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}
