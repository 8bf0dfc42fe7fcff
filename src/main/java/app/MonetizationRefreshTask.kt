package app

import app.di.collectPremium
import com.evveria.socialdownloader.SocialDownloaderApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work launched on appScope: keeps SocialDownloaderApp.adsEnabled (the premium flag)
 * following the stored user plan.
 */
class MonetizationRefreshTask(
    private val app: SocialDownloaderApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is not kept. The task lasts exactly as long as collectPremium.
     */
    override suspend fun invoke(scope: CoroutineScope) = app.collectPremium()
}
