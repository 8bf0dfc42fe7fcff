// Stand-ins for R8-renamed query-tracking types (Firebase Realtime Database's tracked queries, not
// served): a query result of one or more entries, the scope it was run in, and the tracker that
// keeps the keys seen and tells its listener of each, normalized.
package query

import model.Entry
import model.EntryKey

interface Scope {
    fun isEmpty(): Boolean
}

class QueryResult(private val items: List<Entry>) {
    fun isSingle() = items.size == 1

    fun first(): Entry = items[0]

    fun entries(): List<Entry> = ArrayList(items)
}

interface QueryCallback {
    fun onResult(scope: Scope, first: Any?, second: Any?): Any?
}

fun interface KeyListener {
    fun onKey(key: EntryKey)
}

class EntryTracker(@JvmField val listener: KeyListener) {
    @JvmField val tracked: MutableSet<String> = LinkedHashSet()

    fun track(key: EntryKey) {
        tracked.add(key.path)
    }

    companion object {
        /** The key with its path in one form: no empty segments, no leading or trailing slash. */
        @JvmStatic
        fun normalize(key: EntryKey): EntryKey =
            EntryKey(key.path.split('/').filter { it.isNotEmpty() }.joinToString("/"))
    }
}
