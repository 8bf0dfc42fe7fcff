// Stand-in for an R8-merged Runnable lambda (kind 1 = appcompat ToolbarActionBar's mMenuInvalidator,
// i.e. populateOptionsMenu): the menu is rebuilt through the window callback.
package androidx.activity

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import app.compat.ToolbarActionBar

class e_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val bar = target as ToolbarActionBar
        val menu = bar.ensureMenu()
        val builder = menu as? MenuBuilder
        // Item-change notifications are held back while the menu is cleared and refilled.
        builder?.stopDispatchingItemsChanged()
        try {
            menu.clear()
            if (!bar.windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                !bar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                menu.clear()
            }
        } finally {
            builder?.startDispatchingItemsChanged()
        }
    }
}
