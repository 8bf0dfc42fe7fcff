/*
 * Relays AppLovin MAX native ad events to a NativeAdsManager. A failure triggers the manager's
 * next retry step. A loaded ad is stored on the manager and then handed, with its view, to the
 * manager's callbacks.
 */
package app.nativeads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinAdListener extends MaxNativeAdListener {
    public final NativeAdsManager owner;

    public AppLovinAdListener(NativeAdsManager nativeAdsManager) {
        this.owner = nativeAdsManager;
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
        super.onNativeAdLoadFailed(str, maxError);
        Log.d("NativeAdsManager", "onNativeAdLoadFailed: AppLovin Failed");
        this.owner.retryLoad();
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
        Log.d("NativeAdsManager", "onNativeAdLoaded: appLovin Loaded");
        NativeAdsManager nativeAdsManager = this.owner;
        // The ad is kept in the manager's lovinAd field before the callbacks are told.
        nativeAdsManager.lovinAd = maxAd;
        NativeAdCallbacks nativeAdCallbacks = nativeAdsManager.callbacks;
        // callbacks is set only by NativeAdsManager.start. If it is still null, the Kotlin
        // uninitialized-property error is thrown, and the throw null after it is never reached.
        if (nativeAdCallbacks != null) {
            nativeAdCallbacks.onAppLovinNativeAdLoaded(maxAd, maxNativeAdView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsCallbacks");
            throw null;
        }
    }
}
