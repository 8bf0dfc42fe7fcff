package app.di

import storage.StoreClient
import app.datastore.userPlanDataStore
import com.evveria.socialdownloader.SocialDownloaderApp
import prefs.PreferencesSource
import datastore.MappedFlow

suspend fun SocialDownloaderApp.collectPremium() {
    // Throws ClassCastException unless repository is a StoreClient whose dataSource is a
    // PreferencesSource.
    val context = ((getIsPremiumUserUseCase.repository as StoreClient).dataSource as PreferencesSource).context
    MappedFlow(MappedFlow(context.userPlanDataStore.data, 6), 9).collect(AdsEnabledCollector.INSTANCE)
}
