package app.di

import com.evveria.socialdownloader.SocialDownloaderApp
import com.google.android.gms.internal.measurement.l3_2

suspend fun SocialDownloaderApp.loadAppConfig() {
    // Throws ClassCastException unless configSource is an l3_2; its result replaces pendingFlow.
    pendingFlow = (getAppConfigUseCase.configSource as l3_2).f()
}
