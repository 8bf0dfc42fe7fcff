// Stand-in for SideSheetBehavior's private ViewDragHelper, which androidx/activity/b_2 kind 28 reads and
// no public call exposes; of() reads that field, isSettling() asks the helper's drag state.
package drag

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

class DragHelper(private val helper: ViewDragHelper) {
    fun isSettling(): Boolean = helper.viewDragState == ViewDragHelper.STATE_SETTLING

    companion object {
        @JvmStatic
        fun of(behavior: SideSheetBehavior<*>): DragHelper? =
            (SideSheetBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }
                .get(behavior) as ViewDragHelper?)?.let { DragHelper(it) }
    }
}
