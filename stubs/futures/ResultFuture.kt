// Stand-ins for R8-renamed pieces of WorkManager's SettableFuture (AbstractFuture's value slot and its
// Cancellation marker), as androidx/activity/SharedRunnable kind 7 names them; no public library has these names.
package futures

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import work.FailureResult
import work.RetryResult

/** The value a cancelled future holds. */
class CancelledState

/** A worker's result future; value is a CancelledState once the future is cancelled. */
class ResultFuture(private val future: SettableFuture<ListenableWorker.Result>) {
    /**
     * Fixed when made; AbstractFuture's own value field reflects a later cancel.
     */
    @JvmField val value: Any? = if (future.isCancelled) CancelledState() else null

    fun set(result: Any): Boolean = future.set(
        when (result) {
            is FailureResult -> result.toResult()
            is RetryResult -> result.toResult()
            else -> result as ListenableWorker.Result
        }
    )

    /** Completes with the delegate's own outcome. */
    fun setFuture(source: com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result>) =
        future.setFuture(source)
}
