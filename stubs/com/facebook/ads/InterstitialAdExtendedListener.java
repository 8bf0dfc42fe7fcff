// Stand-in for the Meta Audience Network SDK, which no registry here serves: the extended
// interstitial events.
package com.facebook.ads;

public interface InterstitialAdExtendedListener extends InterstitialAdListener {
    void onRewardedAdCompleted();

    void onRewardedAdServerSucceeded();

    void onRewardedAdServerFailed();

    void onInterstitialActivityDestroyed();
}
