/*
 * Adapts a Toolbar to act as an action bar, with most calls forwarded to a ToolbarWidgetWrapper
 * built around it. Menu presenter callbacks are installed on first use of ensureMenu, which key
 * shortcuts rely on. Invalidation is handled by posting menuUpdater on the next animation frame,
 * and onDestroy removes it again. Visibility listeners hear only real changes in the overflow
 * state.
 */
package app.compat;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewCompat;

import app.dispatch.MenuItemClickDispatcher;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends BaseActionBar {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    public final MultiHolder menuListener;
    public boolean menuPrepared;
    public final ArrayList menuVisibilityListeners = new ArrayList();
    /**
     * Posted by invalidateOptionsMenu and removed there before each post and in onDestroy.
     */
    public final MenuInvalidator menuUpdater = new MenuInvalidator(this, 1);

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        MenuItemClickDispatcher toolbarListener = new MenuItemClickDispatcher(this, 2);
        // getClass fails with a NullPointerException on a null toolbar before any wrapper is
        // built; the callback is checked the same way.
        toolbar.getClass();
        ToolbarWidgetWrapper wrapper = new ToolbarWidgetWrapper(toolbar, false);
        this.toolbarWrapper = wrapper;
        callback.getClass();
        this.windowCallback = callback;

        wrapper.setWindowCallback(callback);
        toolbar.setOnMenuItemClickListener(toolbarListener);
        wrapper.setWindowTitle(title);
        // Kind 0 with this action bar as its value.
        this.menuListener = new MultiHolder(this, 0);
    }

    public boolean dimmed;
    public boolean overflowShown;

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.showOverflowMenu();
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.toolbarWrapper.hideOverflowMenu();
    }

    /**
     * Returns true only when an expanded action view was actually collapsed.
     */
    @Override
    public final boolean collapseActionView() {
        ToolbarWidgetWrapper wrapper = this.toolbarWrapper;
        boolean expanded = false;
        if (wrapper.hasExpandedActionView()) {
            expanded = true;
        }
        if (expanded) {
            wrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean b) {
        // Repeated values are ignored. For example, two calls with true notify the listeners once.
        if (b == this.overflowShown) {
            return;
        }
        this.overflowShown = b;
        ArrayList list = this.menuVisibilityListeners;
        for (int i = 0; i < list.size(); i++) {
            ((androidx.appcompat.app.ActionBar.OnMenuVisibilityListener) list.get(i)).onMenuVisibilityChanged(b);
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.getDisplayOptions();
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        ToolbarWidgetWrapper wrapper = this.toolbarWrapper;
        // Removing before posting leaves at most one pending run, so several calls within one
        // frame cause a single update.
        wrapper.getViewGroup().removeCallbacks(this.menuUpdater);
        ViewCompat.postOnAnimation(wrapper.getViewGroup(), this.menuUpdater);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        this.toolbarWrapper.getViewGroup().removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = ensureMenu();
        if (menu != null) {
            // A null event falls back to the virtual keyboard. Qwerty mode is on for any keyboard
            // type other than numeric.
            menu.setQwertyMode(KeyCharacterMap.load(event != null ? event.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD).getKeyboardType() != KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Opens the menu only on key release, yet returns true for every action, so the key-down
        // is consumed as well.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean b) {
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean b) {
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        ToolbarWidgetWrapper wrapper = this.toolbarWrapper;
        wrapper.setWindowTitle(title);
    }

    /**
     * The flag makes setMenuCallbacks run only on the first call. Later calls just return the
     * toolbar's menu.
     */
    public final Menu ensureMenu() {
        if (!this.menuPrepared) {
            ActionMenuPresenterCallback panelMenuPresenterCallback = new ActionMenuPresenterCallback(this);
            CallbackHolder menuPresenterCallback = new CallbackHolder(this, 0);
            ToolbarWidgetWrapper wrapper = this.toolbarWrapper;
            // Sets both callbacks on the toolbar, and on its menu view if that already exists.
            wrapper.setMenuCallbacks(panelMenuPresenterCallback, menuPresenterCallback);
            this.menuPrepared = true;
        }
        return this.toolbarWrapper.getMenu();
    }
}
