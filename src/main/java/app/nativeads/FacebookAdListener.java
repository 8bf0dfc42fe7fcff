/*
 * Handles Audience Network events for the banner ad the manager is loading. An error triggers the
 * manager's next retry step, and a successful load hands the manager's stored facebookAd to its
 * callbacks. Click, impression and media events are ignored.
 */
package app.nativeads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAdListener implements NativeAdListener {
    public final NativeAdsManager owner;

    public FacebookAdListener(NativeAdsManager nativeAdsManager) {
        this.owner = nativeAdsManager;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("NativeAdsManager", "onAdLoaded: Facebook Loaded");
        NativeAdsManager nativeAdsManager = this.owner;
        NativeBannerAd nativeBannerAd = nativeAdsManager.facebookAd;
        // The ad passed on is the one kept in the manager, not the Ad argument. If that field is
        // null, nothing is reported.
        if (nativeBannerAd != null) {
            NativeAdCallbacks nativeAdCallbacks = nativeAdsManager.callbacks;
            if (nativeAdCallbacks != null) {
                nativeAdCallbacks.onFacebookNativeAdLoaded(nativeBannerAd);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdsCallbacks");
                throw null;
            }
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The error object is logged through its string form before the chain moves on.
        Log.e("NativeAdsManager", "onError: facebook:" + adError);
        this.owner.retryLoad();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
