// Stand-ins for minifier-merged helpers that app/runtime/DispatchRunnable names: a task made of two
// operands and a kind (kind 22 applies a bundle to the extraction state), and the holder of a
// socket connection.
package app.messaging

import android.os.Bundle
import app.config.ExtractionState

class TaskAdapter(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) {
    /** Runs the task; only kind 22 has work, and any other kind gives no result. */
    fun call(): Any? = when (kind) {
        22 -> (first as ExtractionState).applyBundle(second as Bundle)
        else -> null
    }
}

class ConnectionHolder(@JvmField val connection: Any?)
