/*
 * A single-argument function that selects a branch by the kind fixed at construction. Each branch
 * casts its untyped argument to the type it expects, and a wrong argument type makes the cast
 * throw. Branches cover context and view lookups, Navigation option and destination helpers,
 * formatting of preference entries, ViewModel creation, writes to a paging state holder,
 * SupportSQLite calls and coroutine dispatcher casts. invoke dispatches on kind and passes some
 * cases to private helpers. Some of those helpers branch on kind again by comparing it with the
 * kinds of the companion's instances.
 */
package app.navigation

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesViewModel
import com.evveria.socialdownloader.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import paging.LoadType
import paging.StateEntry
import paging.StateHolder
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.lifecycle.viewmodel.CreationExtras
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class FunctionSwitch(val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val refresh = LoadType.REFRESH
        return when (kind) {
            0 -> {
                // The argument is only type-checked, and the result is an empty list whatever the
                // context holds.
                p1 as Context
                emptyList<Any?>()
            }
            1 -> {
                // Formats one preferences entry as two spaces, the key's name, " = " and the
                // value's string form. For example, a key named volume with value 7 gives "
                // volume = 7".
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as Preferences.Key<*>
                val value = entry.value
                "  ${key.name} = $value"
            }
            2 -> {
                // The extras are only type-checked, and the ViewModel is built without reading
                // them.
                p1 as CreationExtras
                SavedStateHandlesViewModel()
            }
            3 -> parentView(p1 as View)
            4 -> viewLifecycleOwner(p1 as View)
            5 -> unwrapContext(p1 as Context)
            6 -> unwrapContext(p1 as Context)
            7 -> animReset(p1 as AnimBuilder, unit)
            8 -> popUpToInclusive(p1 as PopUpToBuilder, unit)
            9 -> findDestinationParent(p1 as NavDestination)
            10 -> findDestinationParent(p1 as NavDestination)
            11 -> findDestinationParent(p1 as NavDestination)
            12 -> findDestinationParent(p1 as NavDestination)
            13 -> parentView(p1 as View)
            14 -> {
                // The controller tag holds either a weak reference or the controller itself
                val tag = (p1 as View).getTag(R.id.nav_controller_view_tag)
                // A cleared weak reference yields null, as do a missing tag and a tag of any other
                // type.
                when (tag) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            15 -> navOptionsSet(p1 as NavOptionsBuilder, unit)
            16 -> callbackInvoke(p1 as () -> Any?)
            17 -> {
                val holder = p1 as StateHolder
                val states = holder.states
                // Writes 3 into slot 2 and then slot 1 of the holder's states and leaves the other
                // slots unchanged.
                states[2] = 3
                states[1] = 3
                unit
            }
            18 -> {
                val holder = p1 as StateHolder
                for (entry in holder.entries) {
                    entry as StateEntry
                    if (refresh != null) {
                        throw NullPointerException()
                    }
                }
                null
            }
            19 -> {
                val holder = p1 as StateHolder
                val found = holder.entries.firstOrNull { entry ->
                    entry as StateEntry
                    refresh == null
                } as StateEntry?
                found?.javaClass
                null
            }
            // Kinds 20 to 22 each read one database property: the attached databases, whether
            // write-ahead logging is enabled, and the file path.
            20 -> (p1 as SupportSQLiteDatabase).attachedDbs
            21 -> (p1 as SupportSQLiteDatabase).isWriteAheadLoggingEnabled
            22 -> (p1 as SupportSQLiteDatabase).path
            23 -> {
                // Kind 23 only type-checks the database and returns null.
                p1 as SupportSQLiteDatabase
                null
            }
            // Kinds 24 and 25 execute the compiled statement. The first returns the number of rows
            // changed, and the second returns the row id of the inserted row.
            24 -> (p1 as SupportSQLiteStatement).executeUpdateDelete()
            25 -> (p1 as SupportSQLiteStatement).executeInsert()
            // Returns a Boolean and performs no cast, so this branch never throws.
            26 -> p1 == null
            27 -> p1 as String
            // The safe casts give null for a null element and for any element that is not a
            // dispatcher of the requested type.
            28 -> (p1 as CoroutineContext.Element?) as? CoroutineDispatcher
            else -> (p1 as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
        }
    }

    /**
     * Shared instances for kinds 0 to 16 and 26 to 29, and none for kinds 17 to 25. Behaviour
     * follows each field's kind through invoke, not its name. For example, UNWRAP_CONTEXT is kind
     * 0, which returns an empty list, and STRING_PASS is kind 26, which returns a null check.
     */
    companion object {
        @JvmField val UNWRAP_CONTEXT = FunctionSwitch(0)
        @JvmField val PARENT_VIEW = FunctionSwitch(1)
        @JvmField val DESTINATION_PARENT = FunctionSwitch(2)
        @JvmField val ROOT_OPTIONS = FunctionSwitch(3)
        @JvmField val VIEW_LIFECYCLE_OWNER = FunctionSwitch(4)
        @JvmField val LIFECYCLE_OWNER_LOOKUP = FunctionSwitch(5)
        @JvmField val CONTEXT_TO_BASE = FunctionSwitch(6)
        @JvmField val ANIM_RESET = FunctionSwitch(7)
        @JvmField val POP_UP_TO_INCLUSIVE = FunctionSwitch(8)
        @JvmField val DESTINATION_GRAPH = FunctionSwitch(9)
        @JvmField val DESTINATION_PARENT_CHECK = FunctionSwitch(10)
        @JvmField val GRAPH_NAVIGATE = FunctionSwitch(11)
        @JvmField val DESTINATION_FIND = FunctionSwitch(12)
        @JvmField val STATE_MARK = FunctionSwitch(13)
        @JvmField val STATE_CLEAR = FunctionSwitch(14)
        @JvmField val NAV_OPTIONS_SET = FunctionSwitch(15)
        @JvmField val CALLBACK_INVOKE = FunctionSwitch(16)
        @JvmField val STRING_PASS = FunctionSwitch(26)
        @JvmField val FRAGMENT_NAV = FunctionSwitch(27)
        @JvmField val NAV_ITEM_CAST = FunctionSwitch(28)
        @JvmField val NAV_NODE_CAST = FunctionSwitch(29)
    }

    /**
     * Both branches return the base context when the context is a ContextWrapper and null
     * otherwise. Kinds 5 and 6 therefore behave the same.
     */
    fun unwrapContext(context: Context): Context? = when (kind) {
        LIFECYCLE_OWNER_LOOKUP.kind -> (context as? ContextWrapper)?.baseContext
        else -> (context as? ContextWrapper)?.baseContext
    }

    /**
     * Returns the parent only when that parent is itself a View. A view with no parent, or whose
     * parent is not a View, gives null.
     */
    fun parentView(view: View): View? = when {
        kind == ROOT_OPTIONS.kind -> view.parent as? View
        else -> view.parent as? View
    }

    /**
     * Gives null when no owner is tagged on this view or the tag holds another type. Only this
     * view is checked, not its ancestors.
     */
    private fun viewLifecycleOwner(view: View): LifecycleOwner? =
        view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner

    /**
     * Sets both enter and exit to 0 and returns the given Unit so that invoke can pass it on.
     */
    private fun animReset(builder: AnimBuilder, unit: Unit): Unit {
        builder.enter = 0
        builder.exit = 0
        return unit
    }

    private fun popUpToInclusive(builder: PopUpToBuilder, unit: Unit): Unit {
        builder.inclusive = true
        return unit
    }

    /**
     * Kinds 9 and 10 return the parent only when the parent's start destination is this
     * destination. For example, a start destination yields its graph, and any other child yields
     * null. Kind 11 returns the parent unconditionally. Kind 12 treats the destination as a graph
     * and looks up its start node with the second findNode argument set to true, giving null when
     * the destination is not a NavGraph.
     */
    fun findDestinationParent(destination: NavDestination): NavDestination? = when (kind) {
        DESTINATION_GRAPH.kind -> destination.parent?.takeIf { parent -> parent.startDestinationId == destination.id }
        DESTINATION_PARENT_CHECK.kind -> destination.parent?.takeIf { it.startDestinationId == destination.id }
        GRAPH_NAVIGATE.kind -> destination.parent
        else -> (destination as? NavGraph)?.let { graph -> graph.findNode(graph.startDestinationId, true) }
    }

    /**
     * Turns on single-top launching and returns the given Unit.
     */
    private fun navOptionsSet(options: NavOptionsBuilder, unit: Unit): Unit {
        options.launchSingleTop = true
        return unit
    }

    /**
     * Runs the callback and discards its result, so invoke returns Unit for kind 16.
     */
    private fun callbackInvoke(callback: () -> Any?) {
        callback()
    }
}
