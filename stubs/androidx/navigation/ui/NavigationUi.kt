// Stands in for androidx.navigation:navigation-ui, which no registry here serves: only the members
// the app calls. A bottom navigation bar and a toolbar are wired to a NavController as the library
// does: tapping a bar item navigates to the destination with the item's id, the checked item and
// the toolbar title and up arrow follow the current destination.
package androidx.navigation.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Destinations in [topLevelDestinations] show no up arrow; [fallbackOnNavigateUpListener] runs when
 * the controller cannot navigate up.
 */
class AppBarConfiguration(
    val topLevelDestinations: Set<Int>,
    val fallbackOnNavigateUpListener: () -> Boolean = { false }
) {
    /** The graph's start destination is the only top-level destination. */
    constructor(navGraph: NavGraph, fallbackOnNavigateUpListener: () -> Boolean = { false }) :
        this(setOf(navGraph.findStartDestination().id), fallbackOnNavigateUpListener)

    fun isTopLevelDestination(destination: NavDestination): Boolean =
        destination.id in topLevelDestinations
}

private fun NavDestination.matchDestination(destId: Int): Boolean =
    hierarchy.any { it.id == destId }

/**
 * Item taps navigate to the destination with the item's id, single top, popping up to the graph's
 * start (its tab state saved and restored); each destination change checks the matching item.
 */
fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item -> onNavDestinationSelected(item, navController) }
    val viewReference = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val view = viewReference.get()
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }
            val menu = view.menu
            for (index in 0 until menu.size()) {
                val item = menu.getItem(index)
                if (destination.matchDestination(item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    })
}

private fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
    // Every tap pops up to the start and sets no animations, unlike the library, which skips the
    // pop-up for secondary-category items and sets default animations.
    val options = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
        .build()
    return try {
        navController.navigate(item.itemId, null, options)
        navController.currentDestination?.matchDestination(item.itemId) == true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * The toolbar shows the current destination's label as title and, away from top-level
 * destinations, an up arrow that navigates up.
 */
fun Toolbar.setupWithNavController(navController: NavController, configuration: AppBarConfiguration) {
    val toolbarReference = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val toolbar = toolbarReference.get()
            if (toolbar == null) {
                controller.removeOnDestinationChangedListener(this)
                return
            }
            // Dialogs float over the screen below them, which keeps its title.
            if (destination is FloatingWindow) {
                return
            }
            // The label is used as is; the library also fills {name} placeholders from the
            // arguments.
            destination.label?.let { toolbar.title = it }
            if (configuration.isTopLevelDestination(destination)) {
                toolbar.navigationIcon = null
            } else {
                toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context).apply { progress = 1f }
            }
        }
    })
    setNavigationOnClickListener {
        if (!navController.navigateUp()) {
            configuration.fallbackOnNavigateUpListener()
        }
    }
}
