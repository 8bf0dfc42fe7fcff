// Stand-in for the R8-merged menu-item click lambda (kind 2 = appcompat ToolbarActionBar's
// mMenuClicker): a toolbar item click goes to the window callback as an options-panel selection.
package app.dispatch

import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.Toolbar
import app.compat.ToolbarActionBar

class MenuItemClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        (target as ToolbarActionBar).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
}
