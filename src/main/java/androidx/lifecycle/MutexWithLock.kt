package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

// Top-level suspend function to execute a block in a child scope while holding a Mutex lock
internal suspend fun CoroutineScope.MutexWithLock(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
    mutex.lock()
    try {
        // coroutineScope waits for every child launched by block, so the lock covers them all.
        coroutineScope { ScopedBlock(this, block) }
    } finally {
        // Released in finally so a cancelled run still frees the lock for the next start.
        mutex.unlock()
    }
}
