// Stand-in for a minifier-renamed AppLovin SDK internal (the SDK is not served here) that
// androidx/activity/SharedRunnable posts as a Runnable target; b runs the callbacks queued on it.
package com.applovin.mediation.nativeAds.adPlacer

import java.util.concurrent.CopyOnWriteArrayList

class MaxAdPlacer {
    @JvmField val callbacks = CopyOnWriteArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun b(target: MaxAdPlacer) = target.callbacks.forEach { it.run() }
    }
}
