// Stand-in for SideSheetBehavior's private ViewDragHelper, which androidx/activity/SharedRunnable kind 28 reads and
// no public call exposes; of() reads that field, continueSettling() moves the helper's settle on.
package drag

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

class DragHelper(private val helper: ViewDragHelper) {
    fun continueSettling(deferCallbacks: Boolean): Boolean = helper.continueSettling(deferCallbacks)

    companion object {
        @JvmStatic
        fun of(behavior: SideSheetBehavior<*>): DragHelper? =
            (SideSheetBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }
                .get(behavior) as ViewDragHelper?)?.let { DragHelper(it) }
    }
}
