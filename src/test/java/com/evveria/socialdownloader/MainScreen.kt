package com.evveria.socialdownloader

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.evveria.socialdownloader.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

/** Starts MainActivity, as the splash does, and runs its looper through the Home tab's start. */
fun startMain(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // A condition that is never true just runs the looper for the whole 500 ms.
    idleUntil(500) { false }
    return main
}

/**
 * Throws if nothing sits at that id or it is not a NavHostFragment.
 */
fun MainActivity.mainHost() =
    supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

/** The screen the main navigation host shows. */
fun MainActivity.shownScreen(): Fragment? = mainHost().childFragmentManager.primaryNavigationFragment

/** Taps [tab] in the bottom navigation and runs the looper until its screen is up. */
fun MainActivity.openTab(tab: Int): Fragment? {
    binding.bottomNavigation.selectedItemId = tab
    idleUntil(500) { false }
    return shownScreen()
}

/** Taps the positive button of the dialog shown last. */
fun confirmLatestDialog() {
    // Fails unless the last dialog is an appcompat AlertDialog; a platform AlertDialog is another
    // class.
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idleUntil(300) { false }
}

/** Taps the item titled [title] of the popup menu shown last, as a user's tap runs it. */
fun tapLatestPopupItem(title: String) {
    val menu = ShadowPopupMenu.getLatestPopupMenu().menu
    // first throws if no item has this title, which fails the test.
    val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
    // The item's invoke method is called by reflection to run it as a tap would, listeners
    // included.
    ReflectionHelpers.callInstanceMethod<Boolean>(item, "invoke")
    idleUntil(300) { false }
}
