package com.evveria.socialdownloader;

import com.applovin.exoplayer2.m.p_2;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.d_2;
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import g.x0;

import k8.f_2;

import kotlinx.coroutines.flow.a1_2;

import l7.l0_2;

import app.di.BaseApplication;
import app.di.ClickTracker;
import app.MonetizationRefreshTask;
import app.StartupTask;

import ub.f0_2;

import x7.b_2;

/**
 * Application entry point that starts the ad SDKs and launches background startup work on a
 * process-wide scope.
 */
public final class SocialDownloaderApp extends BaseApplication {

    public static final ClickTracker Companion = new ClickTracker();

    public static final kotlinx.coroutines.internal.c_2 appScope = d_2.a(l0_2.E(f0_2.b, f_2.a()));

    public static final a1_2 initializedState = b_2.a(Boolean.FALSE);

    /**
     * Same flow object as initializedState, so observers of either see the same value.
     */
    public static final a1_2 readyState = initializedState;

    public static int activeCount = 0;
    public static kotlinx.coroutines.flow.f_2 pendingFlow;

    public static MonetizationDataFirebase monetizationData = null;
    public static boolean adsEnabled = false;

    public x0 settingsStore;
    public y9.c_2 appSettings;

    @Override
    public final void onCreate() {
        super.onCreate();


        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        // Crash-on-integration-error mode applies in debug builds, surfacing Audience Network
        // setup faults early.
        AdSettings.setIntegrationErrorMode(
                AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE
        );
        // The mediation provider is set before initializeSdk so the SDK starts with it in place.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new p_2(2));

        // Both tasks run concurrently on appScope; neither waits for the other or for the ad SDKs
        // to finish initializing.
        d_2.m(appScope, null, 0, new StartupTask(this, null), 3);
        d_2.m(appScope, null, 0, new MonetizationRefreshTask(this, null), 3);
    }
}
