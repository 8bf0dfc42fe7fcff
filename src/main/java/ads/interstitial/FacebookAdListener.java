/*
 * Handles Facebook interstitial events for the manager. A load is reported only while the manager
 * still holds a loaded Facebook ad. Otherwise, as in onError, the field is cleared and the retry
 * chain advances. A dismissal reports the ad closed, and the remaining extended-listener events
 * are ignored.
 */
package ads.interstitial;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

public final class FacebookAdListener implements InterstitialAdExtendedListener {

    public final InterstitialAdsManager manager;

    public FacebookAdListener(InterstitialAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("InterstitialAdsManager", "loadFacebookInterstitialAd:onAdLoaded: ");
        InterstitialAd facebookAd = manager.facebookAd;
        // Goes by the manager's facebookAd rather than the ad argument, so an ad dropped by
        // startLoading or by the busy reset is discarded instead of reported.
        if (facebookAd != null && facebookAd.isAdLoaded()) {
            InterstitialCallback callBack = manager.callback;
            if (callBack != null) callBack.onFacebookInterstitialLoaded(manager.facebookAd);
        } else {
            manager.facebookAd = null;
            manager.loadInterstitialAdWithRetry();
        }
        // Closes the loading dialog on both branches, including the one that starts another load.
        manager.dismissLoadingDialog();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("InterstitialAdsManager", "loadFacebookInterstitialAd:onError: " + adError);
        manager.facebookAd = null;
        manager.loadInterstitialAdWithRetry();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialCallback callBack = manager.callback;
        if (callBack != null) callBack.onInterstitialAdClosed();
    }

    @Override
    public void onRewardedAdCompleted() {
    }

    @Override
    public void onRewardedAdServerSucceeded() {
    }

    @Override
    public void onRewardedAdServerFailed() {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialActivityDestroyed() {
    }
}
