// Stand-in for the Runnable lambdas that core's ActivityRecreator posts: kind 2 marks the token being recreated on the callbacks, kind 3 unregisters the callbacks.
package compat

import android.app.Application

class RecreateRunnable(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            (first as RecreateCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateCallbacks)
        }
    }
}
