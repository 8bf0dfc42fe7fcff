/*
 * Runs a step-by-step native ad load across ad networks for one activity. start stores the
 * activity, callbacks and ad config, resets retryCount, destroys ads from an earlier run, and
 * launches LoadRetryCoroutine, which calls retryLoad. retryLoad advances retryCount and loads the
 * ad id for that step. A failure reported by a listener, or an empty id, calls retryLoad again, so
 * the chain moves one step per failure until onAllNativeAdsFailed. The listener classes read and
 * write this manager's public fields, so these fields are the state the whole chain shares.
 */
package app.nativeads;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.NativeAdFirebase;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import common.ClientHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import callbacks.DispatchingCallback;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class NativeAdsManager {
    /**
     * Supplies the per-network ad ids and is set only by start. Reading it before start throws.
     */
    public NativeAdFirebase adConfig;
    public NativeAdCallbacks callbacks;
    public Activity activity;
    public com.facebook.ads.NativeBannerAd facebookAd;

    public final ClientHolder parent;

    public final CoroutineScope scope;

    /**
     * When true, start ignores calls and retryLoad tears down held ads instead of loading.
     */
    public boolean finished;

    public com.applovin.mediation.nativeAds.MaxNativeAdLoader appLovinLoader;

    /**
     * Written by AppLovinAdListener when an AppLovin ad loads.
     */
    public MaxAd lovinAd;

    /**
     * The AdMob ad that start, and retryLoad once finished, destroy when it is present.
     */
    public com.google.android.gms.ads.nativead.NativeAd nativeAd;

    /**
     * Current step of the load chain. It is 0 before the first retryLoad call after start.
     */
    public int retryCount;

    public NativeAdsManager(ClientHolder parent) {
        this.parent = parent;

        // Background scope on the Default dispatcher with its own Job. Both coroutines this class
        // launches run here.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(JobKt.Job(null)));

        // ManagerInitCoroutine is launched once per manager, as soon as it is built and before any
        // start call.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ManagerInitCoroutine(this, null));
    }

    public final void loadAdMobAd(String adId) {
        // A null or empty id skips straight to the next step. For example, with admob1 empty, step
        // 1 recurses into step 2 within the same call.
        if (adId == null || adId.length() == 0) {
            retryLoad();
            return;
        }
        // activity is set only in start, so calling this before start throws the Kotlin
        // uninitialized-property error.
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
        // Loaded ads go to a DispatchingCallback tagged 8. Failures reach AdMobAdListener, which
        // calls retryLoad.
        AdLoader build = new AdLoader.Builder(activity, adId).forNativeAd(new DispatchingCallback(this, 8)).withAdListener(new AdMobAdListener(this)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "private fun loadNativeAd\u2026.Builder().build())\n    }");
        build.loadAd(new AdRequest.Builder().build());
    }

    public final void retryLoad() {
        // Once finished is set the chain stops: the count returns to 0, and any AdMob ad, Facebook
        // banner and AppLovin loader still held are destroyed instead of another load starting.
        if (this.finished) {
            this.retryCount = 0;
            if (this.nativeAd != null) {
                com.google.android.gms.ads.nativead.NativeAd nativeAd2 = this.nativeAd;
                nativeAd2.destroy();
            }
            if (this.facebookAd != null) {
                com.facebook.ads.NativeAdBase nativeAdBase = this.facebookAd;
                nativeAdBase.destroy();
            }
            if (this.appLovinLoader != null) {
                com.applovin.mediation.nativeAds.MaxNativeAdLoader maxNativeAdLoader = this.appLovinLoader;
                maxNativeAdLoader.destroy();
                return;
            }
            return;
        }
        // Each call moves exactly one step. Only start and the finished branch reset the count.
        // For example, start sets 0, the first call makes 1 (AdMob id 1), a failure makes 2 (AdMob
        // id 2), and a second failure makes 3.
        int retry = this.retryCount + 1;
        this.retryCount = retry;
        Log.d("NativeAdsManager", "loadNativeAdsWithRetry: retry:" + retry);
        int retry2 = this.retryCount;
        // The Facebook and AppLovin steps use a retry number that is never reached, so they are switched off.
        if (retry2 == 1) {
            // Each step reads adConfig, which only start sets. The throw null after the Kotlin
            // error is never reached.
            NativeAdFirebase nativeAdFirebase = this.adConfig;
            if (nativeAdFirebase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseNativeAdFirebase");
                throw null;
            }
            loadAdMobAd(nativeAdFirebase.getAdmob1());
        } else if (retry2 == 2) {
            NativeAdFirebase nativeAdFirebase2 = this.adConfig;
            if (nativeAdFirebase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseNativeAdFirebase");
                throw null;
            }
            loadAdMobAd(nativeAdFirebase2.getAdmob2());
        } else if (retry2 == -1) {
            NativeAdFirebase nativeAdFirebase3 = this.adConfig;
            if (nativeAdFirebase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseNativeAdFirebase");
                throw null;
            }
            loadFacebookAd(nativeAdFirebase3.getFacebook1());
        } else if (retry2 == -1) {
            NativeAdFirebase nativeAdFirebase4 = this.adConfig;
            if (nativeAdFirebase4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseNativeAdFirebase");
                throw null;
            }
            loadFacebookAd(nativeAdFirebase4.getFacebook2());
        } else if (retry2 == -1) {
            NativeAdFirebase nativeAdFirebase5 = this.adConfig;
            if (nativeAdFirebase5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseNativeAdFirebase");
                throw null;
            }
            loadAppLovinAd(nativeAdFirebase5.getAppLovin1());
        } else {
            // Any count other than 1 or 2 ends the chain here, so a third call after start reports
            // that all ads failed. The callbacks must have been set by start.
            NativeAdCallbacks nativeAdCallbacks = this.callbacks;
            if (nativeAdCallbacks != null) {
                nativeAdCallbacks.onAllNativeAdsFailed();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdsCallbacks");
                throw null;
            }
        }
    }

    public final void loadFacebookAd(String adId) {
        NativeAdBase.NativeAdLoadConfigBuilder withAdListener;
        if (adId == null || adId.length() == 0) {
            retryLoad();
            return;
        }
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
        com.facebook.ads.NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, adId);
        // The banner is stored before loading because FacebookAdListener reads it from this field
        // on load, and start and retryLoad destroy it from here.
        this.facebookAd = nativeBannerAd;
        FacebookAdListener facebookAdListener = new FacebookAdListener(this);
        NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = nativeBannerAd.buildLoadAdConfig();
        // If the config builder or its listener step returns null, loadAd runs with a null config
        // and no listener attached.
        if (buildLoadAdConfig == null || (withAdListener = buildLoadAdConfig.withAdListener(facebookAdListener)) == null) {
            withAdListener = null;
        }
        nativeBannerAd.loadAd(withAdListener != null ? withAdListener.build() : null);
    }

    public final void loadAppLovinAd(String adId) {
        if (adId == null || adId.length() == 0) {
            retryLoad();
            return;
        }
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
        // The loader is kept on the manager so that start and retryLoad can destroy it later.
        this.appLovinLoader = new MaxNativeAdLoader(adId, activity);
        com.applovin.mediation.nativeAds.MaxNativeAdLoader maxNativeAdLoader = this.appLovinLoader;
        maxNativeAdLoader.setNativeAdListener(new AppLovinAdListener(this));
        com.applovin.mediation.nativeAds.MaxNativeAdLoader maxNativeAdLoader2 = this.appLovinLoader;
        if (maxNativeAdLoader2 != null) {
            maxNativeAdLoader2.loadAd();
        }
    }

    public final void start(FragmentActivity activity, NativeAdCallbacks callbacks, NativeAdFirebase adConfig) {
        // A call with any null argument, or one made after finished is set, returns early and
        // leaves all state as it was.
        if (activity == null || callbacks == null || adConfig == null || this.finished) {
            return;
        }
        this.activity = activity;
        this.callbacks = callbacks;
        this.adConfig = adConfig;
        // Resetting to 0 makes the launched coroutine's retryLoad begin at step 1, the first AdMob
        // id.
        this.retryCount = 0;
        // Ads from an earlier run are destroyed before the new chain begins.
        if (this.nativeAd != null) {
            com.google.android.gms.ads.nativead.NativeAd nativeAd2 = this.nativeAd;
            nativeAd2.destroy();
        }
        if (this.facebookAd != null) {
            com.facebook.ads.NativeAdBase nativeAdBase = this.facebookAd;
            nativeAdBase.destroy();
        }
        if (this.appLovinLoader != null) {
            com.applovin.mediation.nativeAds.MaxNativeAdLoader maxNativeAdLoader = this.appLovinLoader;
            maxNativeAdLoader.destroy();
        }
        // retryLoad runs inside LoadRetryCoroutine on the background scope, not on the thread that
        // called start.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRetryCoroutine(this, null));
    }
}
