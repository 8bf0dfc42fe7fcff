package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by refreshMonetization: lowers the interstitial trigger.
 */
class ClickLimitResetTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both arguments are ignored. The task is only the call to emitFalse.
     */
    override suspend fun invoke(scope: CoroutineScope) = emitFalse()
}
