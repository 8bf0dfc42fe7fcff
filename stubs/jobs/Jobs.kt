// Stand-ins for R8-renamed job types that app/runtime/DispatchRunnable hands events to: a job takes
// job events and signals in the order they come.
package jobs

interface Job

class JobEvent(@JvmField val name: String?)

open class BaseJob : Job {
    @JvmField val events: MutableList<Any?> = ArrayList()

    open fun onEvent(event: Any?) {
        synchronized(events) { events.add(event) }
    }
}
