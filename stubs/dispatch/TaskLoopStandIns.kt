// Stand-ins for the kotlinx.coroutines event-loop pieces dispatch/TaskLoop names: the internal
// DispatchedTask and DefaultExecutor become a runnable task and a timer thread.
package dispatch

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/** A task queued on an event loop. */
abstract class Task : Runnable

/** Resumes continuations after a delay on one daemon thread. */
object DefaultTimer {
    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "DefaultTimer").apply { isDaemon = true }
    }

    fun scheduleResume(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = executor.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}
