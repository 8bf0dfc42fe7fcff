package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Top-level suspend function to handle the lifecycle of a block in a CoroutineScope
internal suspend fun CoroutineScope.RepeatOnLifecycleLauncher(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // Observers are added and removed on the main thread. immediate avoids a redispatch when the
    // caller is already there.
    withContext(Dispatchers.Main.immediate) {
        // Jobs are launched in the caller's scope, not in the withContext scope.
        this@RepeatOnLifecycleLauncher.RepeatOnLifecycle(lifecycle, minState, block)
    }
}
