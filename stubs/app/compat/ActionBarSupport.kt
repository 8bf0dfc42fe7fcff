// Stand-ins for the R8-merged pieces of appcompat's ToolbarActionBar that app/compat/ToolbarActionBar
// uses: the trimmed ActionBar base (BaseActionBar) and the two menu
// callbacks (ToolbarActionBar.ActionMenuPresenterCallback and MenuBuilderCallback, the latter
// merged into CallbackHolder kind 0).
package app.compat

import android.content.Context
import android.view.KeyEvent
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import android.view.MenuItem

/** The ActionBar members ToolbarActionBar implements. */
abstract class BaseActionBar {
    abstract fun openOptionsMenu(): Boolean
    abstract fun closeOptionsMenu(): Boolean
    abstract fun collapseActionView(): Boolean
    abstract fun dispatchMenuVisibilityChanged(b: Boolean)
    abstract fun getDisplayOptions(): Int
    abstract fun getThemedContext(): Context
    abstract fun invalidateOptionsMenu(): Boolean
    abstract fun onConfigurationChanged()
    abstract fun onDestroy()
    abstract fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean
    abstract fun onMenuKeyEvent(event: KeyEvent): Boolean
    abstract fun setDefaultDisplayHomeAsUpEnabled(b: Boolean)
    abstract fun setShowHideAnimationEnabled(b: Boolean)
    abstract fun setWindowTitle(title: CharSequence?)
}

/** Feature id of the support action bar's panel (AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR). */
private const val FEATURE_SUPPORT_ACTION_BAR = 108

/** Menu presenter callback: sub-menus open and the closing action menu reach the window callback. */
class ActionMenuPresenterCallback(private val bar: ToolbarActionBar) : MenuPresenter.Callback {
    private var closingActionMenu = false

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        bar.windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, subMenu)
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Closing the popups calls back here; the flag stops that from recursing.
        if (closingActionMenu) return
        closingActionMenu = true
        bar.toolbarWrapper.dismissPopupMenus()
        bar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu)
        closingActionMenu = false
    }
}

/**
 * Holds a target picked by kind. Kind 0 is ToolbarActionBar's menu-builder callback: a mode change
 * closes the panel while the overflow shows, otherwise prepares and opens it. Other kinds only hold.
 */
class CallbackHolder(@JvmField val target: Any?, @JvmField val kind: Int) : MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun onMenuModeChange(menu: MenuBuilder) {
        if (kind != 0) return
        val bar = target as ToolbarActionBar
        if (bar.toolbarWrapper.isOverflowMenuShowing) {
            bar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu)
        } else if (bar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            bar.windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, menu)
        }
    }
}
