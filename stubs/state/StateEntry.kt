// Stand-in for an R8-renamed stored record: three values, whether it was applied, and a last value.
package state

class StateEntry(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val applied: Boolean,
    @JvmField val last: Any?,
)
