package com.evveria.socialdownloader

import com.applovin.sdk.AppLovinSdk
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppConfigFirebase
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicReference

/**
 * The start command (README): Robolectric builds the manifest's Application and runs its
 * onCreate, then the main looper runs through start-up, and this prints what start-up produced.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
        idleUntil(3_000) { AppLovinSdk.getInstance(app).isInitialized }
        idleUntil { SocialDownloaderApp.pendingFlow != null }
        val config = AtomicReference<AppConfigFirebase>()
        SocialDownloaderApp.pendingFlow?.let { flow ->
            SocialDownloaderApp.appScope.launch {
                @Suppress("UNCHECKED_CAST")
                config.set((flow as Flow<AppConfigFirebase>).first())
            }
        }
        idleUntil { config.get() != null }
        idleUntil(1_000) { false }
        println("== start-up of ${app.javaClass.name}")
        println("ad SDKs: AdMob initialized=${MobileAds.isInitialized()}, " +
            "Audience Network initialized=${AudienceNetworkAds.isInitialized(app)}, " +
            "AppLovin initialized=${AppLovinSdk.getInstance(app).isInitialized} " +
            "(mediation provider ${AppLovinSdk.getInstance(app).mediationProvider})")
        println("app config: in-app review delay = ${config.get()?.inAppReviewDelayInMinutes} minutes")
        println("premium flag (adsEnabled) = ${SocialDownloaderApp.adsEnabled}")
        println("interstitial trigger (readyState) = ${SocialDownloaderApp.readyState.value}")
    }
}
