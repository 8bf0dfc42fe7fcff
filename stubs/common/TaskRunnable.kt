// Stand-in for an R8-merged Runnable lambda (kind 10 = ConstraintTrackingWorker's delegate listener):
// the delegate's result goes into the worker's future, or a retry when constraints became unmet.
package common

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import work.RetryResult
import work.TrackedWorker

class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val result: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val worker = target as TrackedWorker
        synchronized(worker.o) {
            if (worker.p) worker.q.set(RetryResult())
            else worker.q.setFuture(result as ListenableFuture<ListenableWorker.Result>)
        }
    }
}
