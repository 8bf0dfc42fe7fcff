// Stand-ins for R8-renamed pieces of androidx.core's ActivityRecreator (its reflection hooks and lifecycle
// callbacks) and for a merged Runnable lambda, as androidx/activity/SharedRunnable kinds 3 and 26 name them.
package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method
import tasking.TaskHost

/** Counts recreate requests in flight. */
object ActivityHelper {
    @JvmField var counter = 0
}

/** ActivityThread hooks found by reflection; each is null where the platform lacks it. */
object RecreateHelper {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val targetClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()
    @JvmField val tokenField: Field? = activityField("mToken")
    @JvmField val threadField: Field? = activityField("mMainThread")
    @JvmField val primaryHook: Method? = hook("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
    @JvmField val fallbackHook: Method? = hook("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!)
    @JvmField val relaunchMethod: Method? = hook("requestRelaunchActivity", android.os.IBinder::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
        android.content.res.Configuration::class.java, android.content.res.Configuration::class.java,
        Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)

    private fun activityField(name: String): Field? =
        runCatching { Activity::class.java.getDeclaredField(name).apply { isAccessible = true } }.getOrNull()

    private fun hook(name: String, vararg types: Class<*>): Method? =
        runCatching { targetClass?.getDeclaredMethod(name, *types)?.apply { isAccessible = true } }.getOrNull()
}

/** Watches the activity being recreated: it is done once that instance is destroyed. */
class RecreateCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var currentlyRecreatingToken: Any? = null
    private var activity: Activity? = activity
    @JvmField var destroyed = false

    override fun onActivityDestroyed(a: Activity) {
        if (a === activity) {
            activity = null
            destroyed = true
        }
    }
    override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
    /**
     * Empty here; androidx's ActivityRecreator callbacks mark the watched activity as started when
     * it starts.
     */
    override fun onActivityStarted(a: Activity) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
}

/** Kind 14: runs the host's pending task. */
class CompatRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as TaskHost).runPending()
    }
}
