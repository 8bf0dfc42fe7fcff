// Stand-in for the Meta Audience Network SDK, which no registry here serves: interstitial events.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
