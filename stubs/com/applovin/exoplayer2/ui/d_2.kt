// Stand-in for a minifier-renamed AppLovin SDK internal (the SDK is not served here): the player's
// control overlay, whose hide runnable androidx/activity/SharedRunnable kind 11 runs.
package com.applovin.exoplayer2.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class d_2(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(controls: d_2) {
            controls.visibility = View.GONE
        }
    }
}
