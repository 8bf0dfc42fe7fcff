// Stand-in for the Mobile Ads SDK's internal view utilities (com.google.android.gms.ads.internal.util.zzs;
// play-services-ads is not served): zzR tells whether a view is on screen while the screen is on.
package com.google.android.gms.ads.internal.util

import android.content.Context
import android.os.PowerManager
import android.view.View

class zzs {
    companion object {
        @JvmStatic
        fun zzR(view: View, context: Context): Boolean {
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            return view.isShown && view.windowVisibility == View.VISIBLE && (power == null || power.isInteractive)
        }
    }
}
