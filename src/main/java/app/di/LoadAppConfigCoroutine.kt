package app.di

import com.evveria.socialdownloader.SocialDownloaderApp

suspend fun SocialDownloaderApp.loadAppConfig() {
    // Its result replaces pendingFlow.
    SocialDownloaderApp.pendingFlow = getAppConfigUseCase.configSource.getAppConfig()
}
