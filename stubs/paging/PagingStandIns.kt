// Stand-ins for minifier-merged AndroidX Paging internals as app/navigation/FunctionSwitch names
// them (the paging library here is itself a stand-in without them): the load type, and a holder of
// per-load-type states and of the page entries.
package paging

enum class LoadType { REFRESH, PREPEND, APPEND }

/** One page entry. */
class StateEntry(@JvmField val data: List<Any?>)

/** Holds one state per load type (by ordinal) and the page entries. */
class StateHolder {
    @JvmField val states = IntArray(LoadType.values().size)
    @JvmField val entries: MutableList<Any?> = ArrayList()
}
