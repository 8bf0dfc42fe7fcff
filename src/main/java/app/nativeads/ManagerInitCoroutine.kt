package app.nativeads

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started with the native ads manager: keeps it finished (loading nothing) while the user is
 * premium.
 */
class ManagerInitCoroutine(
    private val manager: NativeAdsManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow stays active. Each emission overwrites finished, so
        // leaving premium clears it again.
        manager.parent().collect { isPremium -> manager.finished = isPremium }
    }
}
