/*
 * Receives the outcome of a NativeAdsManager load chain. There is one method for each network that
 * can deliver an ad, and onAllNativeAdsFailed when the retry steps are used up.
 */
package app.nativeads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallbacks {
    void onAdMobNativeAdLoaded(NativeAd nativeAd);

    void onFacebookNativeAdLoaded(NativeBannerAd nativeBannerAd);

    void onAppLovinNativeAdLoaded(MaxAd nativeAd, MaxNativeAdView nativeAdView);

    void onAllNativeAdsFailed();
}
