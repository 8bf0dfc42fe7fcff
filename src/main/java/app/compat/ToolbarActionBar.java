package app.compat;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.activity.e_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.e4_2;
import androidx.appcompat.widget.i4_2;
import androidx.appcompat.widget.n_2;

import app.dispatch.MenuItemClickDispatcher;
import app.menu.MenuEntry;
import app.view.ViewSupport;
import app.view.ViewSupportApi16;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * An action bar drawn by a Toolbar. Menu and panel events go to the window callback.
 */
public final class ToolbarActionBar extends BaseActionBar {
    public final i4_2 toolbarWrapper;
    public final Window.Callback windowCallback;
    public final MultiHolder menuListener;
    public boolean menuPrepared;
    public final ArrayList pendingActions = new ArrayList();
    public final e_2 menuUpdater = new e_2(this, 1);

    /**
     * getClass calls fail fast on null before the toolbar gets a listener.
     */
    public ToolbarActionBar(Toolbar toolbar, CharSequence h, AppWindowCallback callback) {
        MenuItemClickDispatcher toolbarListener = new MenuItemClickDispatcher(this, 2);
        toolbar.getClass();
        i4_2 wrapper = new i4_2(toolbar, false);
        this.toolbarWrapper = wrapper;
        callback.getClass();
        this.windowCallback = callback;

        wrapper.k = callback;
        toolbar.setOnMenuItemClickListener(toolbarListener);
        // The title is kept only while wrapper.g is false. It reaches the toolbar only when
        // display bit 8, the show-title option, is set.
        if (!wrapper.g) {
            wrapper.h = h;
            if ((wrapper.b & 8) != 0) {
                toolbar.setTitle(h);
                if (wrapper.g) {
                    ViewSupport.setPaneTitle(toolbar.getRootView(), h);
                }
            }
        }
        // Kind 0 with this as the held value.
        this.menuListener = new MultiHolder(this, 0);
    }

    public boolean dimmed;
    public boolean overflowShown;

    /**
     * False until the toolbar has both a menu view and a presenter.
     */
    @Override
    public final boolean openOptionsMenu() {
        ActionMenuView actionMenuView = this.toolbarWrapper.a.a;
        if (actionMenuView == null) {
            return false;
        }
        n_2 presenter = actionMenuView.K;
        return presenter != null && presenter.n();
    }

    @Override
    public final boolean closeOptionsMenu() {
        ActionMenuView actionMenuView = this.toolbarWrapper.a.a;
        if (actionMenuView == null) {
            return false;
        }
        n_2 presenter = actionMenuView.K;
        return presenter != null && presenter.h();
    }

    /**
     * Returns true whenever an expanded item exists, after collapsing it.
     */
    @Override
    public final boolean collapseActionView() {
        i4_2 wrapper = this.toolbarWrapper;
        Toolbar toolbar = wrapper.a;
        e4_2 expandedActionItem = toolbar.n0;
        boolean expanded = false;
        if (expandedActionItem != null && expandedActionItem.b != null) {
            expanded = true;
        }
        if (expanded) {
            MenuEntry item = expandedActionItem == null ? null : expandedActionItem.b;
            if (item != null) {
                item.collapseActionView();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean b) {
        // Repeated calls with the same state do nothing.
        if (b == this.overflowShown) {
            return;
        }
        this.overflowShown = b;
        ArrayList list = this.pendingActions;
        if (list.size() > 0) {
            Listeners.check(list.get(0));
            throw null;
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.b;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.a();
    }

    /**
     * The pending update is removed before posting, so several invalidations in one frame run it
     * once. Always returns true.
     */
    @Override
    public final boolean invalidateOptionsMenu() {
        i4_2 wrapper = this.toolbarWrapper;
        wrapper.a.removeCallbacks(this.menuUpdater);
        WeakHashMap animators = ViewSupport.animators;
        ViewSupportApi16.postOnAnimation(wrapper.a, this.menuUpdater);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        // Stops a queued menu update from running after destroy.
        this.toolbarWrapper.a.removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = ensureMenu();
        if (menu != null) {
            // A missing event uses device id -1. Qwerty mode is on unless the keyboard type is 1,
            // numeric.
            menu.setQwertyMode(KeyCharacterMap.load(event != null ? event.getDeviceId() : -1).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Opens on key up only, yet both down and up are consumed.
        if (event.getAction() == 1) {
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
        i4_2 wrapper = this.toolbarWrapper;
        if (!wrapper.g) {
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                Toolbar toolbar = wrapper.a;
                toolbar.setTitle(title);
                if (wrapper.g) {
                    ViewSupport.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    /**
     * Presenter callbacks are installed once. They are also copied into the menu view if it
     * already exists.
     */
    public final Menu ensureMenu() {
        if (!this.menuPrepared) {
            ActionMenuPresenterCallback panelMenuPresenterCallback = new ActionMenuPresenterCallback(this);
            CallbackHolder menuPresenterCallback = new CallbackHolder(this, 0);
            i4_2 wrapper = this.toolbarWrapper;
            Toolbar toolbar = wrapper.a;
            toolbar.o0_3 = panelMenuPresenterCallback;
            toolbar.p0 = menuPresenterCallback;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.S = panelMenuPresenterCallback;
                actionMenuView.T = menuPresenterCallback;
            }
            this.menuPrepared = true;
        }
        return this.toolbarWrapper.a.getMenu();
    }
}
