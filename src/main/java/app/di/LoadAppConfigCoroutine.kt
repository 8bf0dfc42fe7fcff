package app.di

import com.evveria.socialdownloader.SocialDownloaderApp
import datasource.AppConfigRepository

suspend fun SocialDownloaderApp.loadAppConfig() {
    // Throws ClassCastException unless configSource is an AppConfigRepository; its result replaces pendingFlow.
    SocialDownloaderApp.pendingFlow = (getAppConfigUseCase.configSource as AppConfigRepository).getAppConfig()
}
