// Stand-ins for the kotlinx.coroutines event-loop pieces dispatch/TaskLoop names: its base is the
// public CoroutineDispatcher and a delayed resume target a CancellableContinuation (aliases); the
// internal DispatchedTask and DefaultExecutor become a runnable task and a timer thread.
package dispatch

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

typealias TaskDispatcher = CoroutineDispatcher

typealias ResumeTarget = CancellableContinuation<Unit>

/** A task queued on an event loop. */
abstract class Task : Runnable

/** Resumes continuations after a delay on one daemon thread. */
object DefaultTimer {
    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "DefaultTimer").apply { isDaemon = true }
    }

    fun scheduleResume(timeMillis: Long, continuation: ResumeTarget) {
        val future = executor.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}
