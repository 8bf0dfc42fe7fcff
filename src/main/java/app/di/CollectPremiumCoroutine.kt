package app.di

import app.compat.MultiHolder
import app.datastore.userPlanDataStore
import com.evveria.socialdownloader.SocialDownloaderApp
import data.ContextHolder
import datastore.MappedFlow

suspend fun SocialDownloaderApp.collectPremium() {
    // Throws ClassCastException unless repository is a MultiHolder whose dataSource is a
    // ContextHolder.
    val context = ((getIsPremiumUserUseCase.repository as MultiHolder).dataSource as ContextHolder).context
    MappedFlow(MappedFlow(context.userPlanDataStore.data, 6), 9).collect(AdsEnabledCollector)
}
