package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the click limit is reached: raises the interstitial trigger.
 */
class ClickLimitTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both arguments are ignored. The task is only the call to emitTrue.
     */
    override suspend fun invoke(scope: CoroutineScope) = emitTrue()
}
