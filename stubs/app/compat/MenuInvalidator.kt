// Stand-in for appcompat ToolbarActionBar's mMenuInvalidator Runnable (kind 1, populateOptionsMenu): the menu is rebuilt through the window callback.
package app.compat

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

class MenuInvalidator(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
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
