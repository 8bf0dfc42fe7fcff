// Own class name, so lifecycle-runtime-ktx's androidx.lifecycle.RepeatOnLifecycleKt (repeatOnLifecycle) is not shadowed.
@file:JvmName("RepeatOnLifecycleInternalKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// Top-level suspend function to repeat a block of code on a Lifecycle in a CoroutineScope
internal suspend fun CoroutineScope.RepeatOnLifecycle(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // Return if the Lifecycle state is DESTROYED
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

    // Initialize a Ref to hold the launched Job
    val launchedJobRef = Ref.ObjectRef<Job?>()

    // Initialize a Ref to hold the started LifecycleEventObserver
    val startedObserverRef = Ref.ObjectRef<LifecycleEventObserver>()

    try {
        // Suspend against the current Job to allow cancellations to propagate correctly.
        suspendCancellableCoroutine<Unit> { cont ->
            // Convert the minState to the corresponding start and stop events.
            val startEvent = Lifecycle.Event.upTo(minState)
            val stopEvent = Lifecycle.Event.downFrom(minState)

            // Create a Mutex to ensure thread-safe execution of the block.
            val mutex = Mutex()

            // Create and add a LifecycleEventObserver to the Lifecycle.
            val observer = LifecycleEventObserver { _, event ->
                if (event == startEvent) {
                    // Launched in the caller's scope. The mutex makes a restart wait until the
                    // cancelled previous run has finished.
                    launchedJobRef.element = launch { MutexWithLock(mutex, block) }
                } else if (event == stopEvent) {
                    launchedJobRef.element?.cancel()
                    // Cleared so the next start event launches a fresh job.
                    launchedJobRef.element = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Resuming ends the suspension; the finally block then cancels any running job
                    // and removes the observer.
                    cont.resume(Unit)
                }
            }
            startedObserverRef.element = observer
            // Stored before adding, so the finally block can remove it even if cancellation
            // arrives during registration.
            lifecycle.addObserver(observer)
        }
    } finally {
        // Cancel the launched Job and remove the observer from the Lifecycle.
        launchedJobRef.element?.cancel()
        startedObserverRef.element?.let(lifecycle::removeObserver)
    }
}
