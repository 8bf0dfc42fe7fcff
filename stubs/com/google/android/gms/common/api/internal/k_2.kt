// Stand-in for SideSheetBehavior's private StateSettlingTracker as androidx/activity/b_2 kind 28 names it
// (R8 filed it under a Play services package): b the behavior, c whether a settle step is posted, d the
// target state; f posts the next settle step.
package com.google.android.gms.common.api.internal

import androidx.activity.b_2
import androidx.core.view.ViewCompat
import android.view.View

class k_2(@JvmField val b: Any, private val view: View) {
    @JvmField var c = false
    @JvmField var d = 0

    fun f(targetState: Int) {
        d = targetState
        if (!c) {
            ViewCompat.postOnAnimation(view, b_2(this, 28))
            c = true
        }
    }
}
