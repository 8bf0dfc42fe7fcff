// Stand-in for a minifier-renamed AppLovin SDK internal (the SDK is not served here) that
// androidx/activity/SharedRunnable posts as a Runnable target; o runs the callbacks queued on it.
package com.applovin.exoplayer2.a

import java.util.concurrent.CopyOnWriteArrayList

class a_2 {
    @JvmField val callbacks = CopyOnWriteArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun o(target: a_2) = target.callbacks.forEach { it.run() }
    }
}
