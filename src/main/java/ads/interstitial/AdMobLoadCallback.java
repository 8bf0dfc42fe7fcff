/*
 * Receives AdMob interstitial load results for the manager: a failure advances the retry chain to
 * the next configured unit, and a success hands the ad to the callback and closes the loading
 * dialog.
 */
package ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdsManager manager;

    public AdMobLoadCallback(InterstitialAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("InterstitialAdsManager", "loadAdMobInterstitialAd:onAdFailedToLoad: " + loadAdError);
        manager.loadInterstitialAdWithRetry();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("InterstitialAdsManager", "loadAdMobInterstitialAd:onAdLoaded: ");
        // Set before the ad reaches the callback, so its dismissal or failure to show is routed
        // back through the manager.
        interstitialAd.setFullScreenContentCallback(manager.fullScreenListener);
        InterstitialCallback callback = manager.callback;
        if (callback != null) {
            callback.onAdmobInterstitialLoaded(interstitialAd);
        }
        manager.dismissLoadingDialog();
    }
}
