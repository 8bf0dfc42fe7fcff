// Stand-in for a minifier-renamed AppLovin SDK internal (the SDK is not served here) that
// androidx/activity/SharedRunnable posts as a Runnable target; c runs the callbacks queued on it.
package com.applovin.impl.sdk.e

import java.util.concurrent.CopyOnWriteArrayList

class s_2 {
    @JvmField val callbacks = CopyOnWriteArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun c(target: s_2) = target.callbacks.forEach { it.run() }
    }
}
