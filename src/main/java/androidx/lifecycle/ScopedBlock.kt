package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Top-level suspend function that runs a block with the given CoroutineScope as its receiver
internal suspend fun ScopedBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.block()
