/*
 * Callback whose result depends on kind: 0 and 1 return Unit, 2 returns null, 3 returns
 * TrailerProvider.trailers(), and any other value throws IllegalStateException when invoked.
 */
package app.ui.callbacks

import app.http.TrailerProvider

class TrailersAction(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 1 -> Unit
        2 -> null
        3 -> TrailerProvider.trailers()
        4 -> throw IllegalStateException("trailers not available")
        else -> throw IllegalStateException("trailers not available")
    }

    /**
     * Holds one shared instance for each kind from 0 to 5, so callers can reuse them rather than
     * construct new ones.
     */
    companion object {
        val RETURN_UNIT = TrailersAction(0)
        val RETURN_UNIT_ALT = TrailersAction(1)
        val NULL_ACTION = TrailersAction(2)
        val TRAILERS_ACTION = TrailersAction(3)
        val TRAILERS_ACTION_NULL = TrailersAction(4)
        val TRAILERS_ACTION_DEFAULT = TrailersAction(5)
    }
}
