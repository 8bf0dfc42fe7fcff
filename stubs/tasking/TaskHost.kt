// Stand-in for an R8-merged task owner (androidx/activity/SharedRunnable kind 26): it holds an executor and one
// pending task that CompatRunnable runs on that executor.
package tasking

import execution.TaskExecutor

class TaskHost(@JvmField val executor: TaskExecutor, @JvmField var pending: Runnable?) {
    fun runPending() {
        val task = pending
        pending = null
        task?.run()
    }
}
