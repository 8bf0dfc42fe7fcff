/*
 * Suspend extension on SocialDownloaderApp that reads the config through getAppConfigUseCase's
 * configSource.
 */
package app.di

import com.evveria.socialdownloader.SocialDownloaderApp

suspend fun SocialDownloaderApp.loadAppConfig() {
    // Its result replaces appConfigFlow.
    SocialDownloaderApp.appConfigFlow = getAppConfigUseCase.configSource.getAppConfig()
}
