package ads.interstitial

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started with the interstitial ads manager: keeps it busy (refusing to load) while the user is
 * premium.
 */
class StartupCoroutine(
    private val manager: InterstitialAdsManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow stays active. Each emission overwrites busy, so leaving
        // premium clears it again.
        manager.context().collect { isPremium -> manager.busy = isPremium }
    }
}
