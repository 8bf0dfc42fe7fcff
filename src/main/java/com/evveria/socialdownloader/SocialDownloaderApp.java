/*
 * Application subclass that sets up the ad SDKs when the app process starts and holds process-wide
 * static state. onCreate initializes Google Mobile Ads, Audience Network and AppLovin, then
 * launches StartupTask and MonetizationRefreshTask on the shared appScope. The static fields hold
 * click counts, configuration and monetization flags, and two flows that point to one object. The
 * static helpers pass click and refresh events on to ClickTracker.
 */
package com.evveria.socialdownloader;

import app.callbacks.AppLovinInitListener;
import com.applovin.sdk.AppLovinSdk;
import common.ClientHolder;
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.usecase.GetAppConfigUseCase;

import app.di.BaseApplication;
import app.di.ClickTracker;
import app.MonetizationRefreshTask;
import app.StartupTask;


public final class SocialDownloaderApp extends BaseApplication {

    public static final ClickTracker Companion = new ClickTracker();

    /**
     * Runs on the IO dispatcher with a SupervisorJob, so a failure in one launched task does not
     * cancel the scope or the other task.
     */
    public static final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    /**
     * Starts as false, and other code flips it.
     */
    public static final MutableStateFlow<Boolean> initializedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Aliases initializedState rather than copying it, so a value written through either name is
     * seen by collectors of both.
     */
    public static final MutableStateFlow<Boolean> readyState = initializedState;

    public static int clickCount = 0;
    public static Flow appConfigFlow;

    public static MonetizationDataFirebase monetizationData = null;
    public static boolean adsEnabled = false;

    /**
     * Counts a click toward the remote click limit; see ClickTracker.
     */
    public static void onClickDetected() {
        ClickTracker.onClickDetected();
    }

    /**
     * Relaunches the monetization refresh; see ClickTracker.
     */
    public static void refreshMonetization() {
        ClickTracker.refreshMonetization();
    }

    public ClientHolder getIsPremiumUserUseCase;
    public GetAppConfigUseCase getAppConfigUseCase;

    @Override
    public final void onCreate() {
        super.onCreate();


        // The ad SDKs are initialized before the background tasks are launched further down.
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        // Audience Network integration errors crash the app in debug mode instead of only being
        // logged.
        AdSettings.setIntegrationErrorMode(
                AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE
        );
        // The mediation provider is set on the SDK instance before initializeSdk, so the SDK
        // starts with it configured.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener(2));

        // Both tasks start right away on the same IO scope and run concurrently, so neither can
        // rely on the other having finished.
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null));
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonetizationRefreshTask(this, null));
    }
}
