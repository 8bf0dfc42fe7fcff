/*
 * Robolectric tests of the interstitial and native ad managers, built from the app's Hilt
 * component and fed monetization data read from the Firebase database that the component provides.
 * Every ad callback appends a short label to events, so each test asserts the exact sequence of
 * callbacks it expects. The @After hook writes the normal plan back after every test, because
 * premiumUserGetsNoAds stores the premium plan.
 */
package com.evveria.socialdownloader

import ads.interstitial.InterstitialAdsManager
import ads.interstitial.InterstitialCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.di.AppComponent
import app.nativeads.NativeAdCallbacks
import app.nativeads.NativeAdsManager
import app.usecase.SetUserPlanUseCase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.InterstitialDataFirebase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.NativeAdFirebase
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.database.FirebaseDatabase
import common.ClientHolder
import datasource.MonetizationSource
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import model.PlanType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import remote.MonetizationRemoteDataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
    private val component = app.generatedComponent() as AppComponent
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time; AdMob
     * interstitials record their unit id and AdMob native ads record their headline.
     */
    private val events = mutableListOf<String>()

    private val interstitialCallback = object : InterstitialCallback {
        override fun onAdmobInterstitialLoaded(interstitialAd: InterstitialAd) { events += "admob:${interstitialAd.adUnitId}" }
        override fun onFacebookInterstitialLoaded(interstitialAd: com.facebook.ads.InterstitialAd) { events += "facebook" }
        override fun onAppLovinInterstitialLoaded(appLovinAd: MaxInterstitialAd) { events += "applovin" }
        override fun onAllInterstitialsFailed() { events += "all failed" }
        override fun onInterstitialAdClosed() { events += "closed" }
        override fun onLoadingAdCanceled() { events += "canceled" }
    }

    private val nativeCallbacks = object : NativeAdCallbacks {
        override fun onAdMobNativeAdLoaded(nativeAd: NativeAd) { events += "native:${nativeAd.headline}" }
        override fun onFacebookNativeAdLoaded(nativeBannerAd: NativeBannerAd) { events += "facebook native" }
        override fun onAppLovinNativeAdLoaded(nativeAd: MaxAd, nativeAdView: MaxNativeAdView) { events += "applovin native" }
        override fun onAllNativeAdsFailed() { events += "native all failed" }
    }

    @After
    fun normalPlan() {
        runBlocking { SetUserPlanUseCase(component.provideClient())(PlanType.NORMAL_PLAN) }
    }

    /**
     * Each call makes a fresh manager over the component's client and Handler, so each test starts
     * from a manager that has loaded nothing.
     */
    private fun interstitialManager() =
        InterstitialAdsManager(ClientHolder(component.provideClient()), component.handlerProvider.get() as Handler)

    private fun monetizationData(): MonetizationDataFirebase {
        val source = MonetizationSource(MonetizationRemoteDataSource(component.firebaseDatabaseProvider.get() as FirebaseDatabase))
        var data: MonetizationDataFirebase? = null
        // The fetch runs on its own thread while idleUntil keeps the main looper running for the
        // database callbacks; blocking the main thread here would stall them.
        Thread { data = runBlocking { source.getMonetizationData() } }.start()
        assertTrue(idleUntil { data != null })
        return data!!
    }

    @Test
    fun interstitialLoadsTheFirstNonEmptyUnitBehindTheLoadingDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = interstitialManager()
        val data = monetizationData().firstInterstitial

        // This call is expected to show a loading dialog first; the test waits for that dialog
        // before advancing the clock.
        manager.startLoading(activity, data, interstitialCallback, true)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The chain starts once the dialog has shown for 1.5 s; admob1 is empty, so admob2 loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(idleUntil { events.isNotEmpty() })
        // Exactly one event is expected: the ad loaded from admob2, with no failure or cancel
        // reported first, and the dialog is gone once it arrives.
        assertEquals(listOf("admob:${data?.admob2}"), events)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun interstitialWithNoUnitIdsReportsAllFailed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only admob1 and admob3 are set, both empty; the single expected "all failed" event means
        // that no other unit loaded.
        interstitialManager().startLoading(activity, InterstitialDataFirebase(admob1 = "", admob3 = ""), interstitialCallback, false)
        assertTrue(idleUntil { events.isNotEmpty() })
        assertEquals(listOf("all failed"), events)
    }

    @Test
    fun nativeAdLoadsAndReachesTheListenerOrReportsAllFailed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = NativeAdsManager(ClientHolder(component.provideClient()))
        val data = monetizationData().firstNative
        manager.start(activity, nativeCallbacks, data)
        assertTrue(idleUntil { events.isNotEmpty() })
        // The expected headline is "Ad " followed by the admob1 unit id, both in the callback and
        // on the manager's kept nativeAd.
        assertEquals(listOf("native:Ad ${data?.admob1}"), events)
        assertEquals("Ad ${data?.admob1}", manager.nativeAd.headline)

        events.clear()
        // A fresh manager given default NativeAdFirebase data is expected to report only "native
        // all failed".
        NativeAdsManager(ClientHolder(component.provideClient())).start(activity, nativeCallbacks, NativeAdFirebase())
        assertTrue(idleUntil { events.isNotEmpty() })
        assertEquals(listOf("native all failed"), events)
    }

    @Test
    fun premiumUserGetsNoAds() {
        runBlocking { SetUserPlanUseCase(component.provideClient())(PlanType.PREMIUM_PLAN) }
        val interstitials = interstitialManager()
        val natives = NativeAdsManager(ClientHolder(component.provideClient()))
        // After the premium plan is stored, this waits until the interstitial manager reports busy
        // and the native one reports finished, before any load is requested.
        assertTrue(idleUntil { interstitials.busy && natives.finished })

        val data = monetizationData()
        interstitials.startLoading(Robolectric.buildActivity(Activity::class.java).setup().get(), data.firstInterstitial, interstitialCallback, false)
        natives.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), nativeCallbacks, data.firstNative)
        // The condition never holds, so this only gives queued work time to run; its result is
        // ignored.
        idleUntil(500) { false }
        // Only the interstitial cancel is expected: neither manager calls an ad callback, and no
        // native ad is kept.
        assertEquals(listOf("canceled"), events)
        assertNull(natives.nativeAd)
    }
}
