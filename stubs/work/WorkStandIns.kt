// Stand-ins for R8-renamed WorkManager pieces that androidx/activity/SharedRunnable kind 7 (ConstraintTrackingWorker's
// setupAndRunConstraintTrackingWork) uses; no public library has these names. TrackedWorker is the one
// added name: it reaches the served ConstraintTrackingWorker's private fields (workerParameters, lock,
// areConstraintsUnmet, future, delegate), which no public call exposes, so that b_2's lines stay as written.
package work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import futures.ResultFuture

/** WorkManager's logger with the minimum level it prints (android.util.Log levels). */
class WorkLogger(@JvmField val level: Int) {
    /**
     * level is never read here; WorkManager's Logger applies the configured minimum level itself.
     */
    fun error(tag: String, message: String) = Logger.get().error(tag, message)
    fun debug(tag: String, message: String) = Logger.get().debug(tag, message)

    companion object {
        @JvmStatic
        fun get(): WorkLogger = WorkLogger(if (Log.isLoggable("WM-", Log.DEBUG)) Log.DEBUG else Log.INFO)
    }
}

/** ListenableWorker.Result.failure(). */
class FailureResult {
    fun toResult(): ListenableWorker.Result = ListenableWorker.Result.failure()
}

/** ListenableWorker.Result.retry(). */
class RetryResult {
    fun toResult(): ListenableWorker.Result = ListenableWorker.Result.retry()
}

/** A ConstraintTrackingWorker seen with its private fields: n parameters, o lock, p constraints unmet, q future, r delegate. */
class TrackedWorker(private val worker: ConstraintTrackingWorker) {
    @JvmField val n: WorkerParameters = field("workerParameters") as WorkerParameters
    @JvmField val o: Any = field("lock")!!
    @JvmField val p: Boolean = field("areConstraintsUnmet") as Boolean
    @Suppress("UNCHECKED_CAST")
    @JvmField val q: ResultFuture = ResultFuture(field("future") as SettableFuture<ListenableWorker.Result>)
    @JvmField var r: ListenableWorker? = worker.delegate

    private fun field(name: String): Any? =
        ConstraintTrackingWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(worker)

    fun getInputData() = worker.inputData
    fun getWorkerFactory() = worker.workerFactory
    fun getApplicationContext(): Context = worker.applicationContext
    fun getId() = worker.id
    fun getBackgroundExecutor() = worker.backgroundExecutor
}
