package app

import app.di.loadAppConfig
import com.evveria.socialdownloader.SocialDownloaderApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work launched on appScope: loads the remote app config into appConfigFlow.
 */
class StartupTask(
    private val app: SocialDownloaderApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. loadAppConfig runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = app.loadAppConfig()
}
