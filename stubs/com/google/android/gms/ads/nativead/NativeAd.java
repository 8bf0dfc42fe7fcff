// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a loaded native
// ad, with a plain headline naming its unit.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String headline;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this.headline = "Ad " + adUnitId;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        destroyed = true;
    }
}
