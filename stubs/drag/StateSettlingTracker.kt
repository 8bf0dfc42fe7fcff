// Stand-in for SideSheetBehavior's private StateSettlingTracker as androidx/activity/SharedRunnable kind 28 uses it: b the behavior,
// c whether a settle step is posted, d the target state; f posts the next settle step.
package drag

import androidx.activity.SharedRunnable
import androidx.core.view.ViewCompat
import android.view.View

class StateSettlingTracker(@JvmField val b: Any, private val view: View) {
    @JvmField var c = false
    @JvmField var d = 0

    fun f(targetState: Int) {
        d = targetState
        if (!c) {
            ViewCompat.postOnAnimation(view, SharedRunnable(this, 28))
            c = true
        }
    }
}
