// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
