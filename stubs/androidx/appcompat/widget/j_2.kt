// Stand-in for an R8-merged Runnable lambda filed under appcompat's package (core's ActivityRecreator
// posts): kind 2 marks the token being recreated on the callbacks, kind 3 unregisters the callbacks.
package androidx.appcompat.widget

import android.app.Application
import compat.RecreateCallbacks

class j_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            (first as RecreateCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateCallbacks)
        }
    }
}
