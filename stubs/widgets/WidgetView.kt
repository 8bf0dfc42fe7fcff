// Stand-in for an R8-merged view whose update runnable is androidx/activity/SharedRunnable's default kind: update
// redraws it, and a forced update also asks for a new layout.
package widgets

import android.content.Context
import android.view.View

open class WidgetView(context: Context) : View(context) {
    fun update(force: Boolean) {
        if (force) requestLayout()
        invalidate()
    }
}
