// Stand-in for the AppLovin SDK's full-screen ad activity (the SDK is not served here); a(activity) is its
// minifier-renamed dismiss runnable that androidx/activity/SharedRunnable kind 8 runs.
package com.applovin.adview

import android.app.Activity

open class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: AppLovinFullscreenActivity) {
            if (!activity.isFinishing) activity.finish()
        }
    }
}
