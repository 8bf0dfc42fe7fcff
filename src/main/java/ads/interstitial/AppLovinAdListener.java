/*
 * Handles AppLovin MAX interstitial events for the manager. A load is reported to the callback
 * only when the manager's AppLovin ad is ready and no Facebook ad is held. Otherwise, as with a
 * load or display failure, the ad is dropped and the retry chain advances. Hiding the ad reports
 * it closed.
 */
package ads.interstitial;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class AppLovinAdListener implements MaxAdListener {
    public final InterstitialAdsManager manager;

    public AppLovinAdListener(InterstitialAdsManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d("InterstitialAdsManager", "loadInterstitialAppLovin:onAdLoaded: ");
        MaxInterstitialAd appLovinAd = manager.appLovinAd;
        // Checks the manager's field rather than the maxAd argument, so an ad cleared since its
        // load began is not reported.
        if (appLovinAd != null && appLovinAd.isReady() && manager.facebookAd == null) {
            InterstitialCallback callBack = manager.callback;
            if (callBack != null) callBack.onAppLovinInterstitialLoaded(manager.appLovinAd);
        } else {
            manager.appLovinAd = null;
            manager.loadInterstitialAdWithRetry();
        }
        // Runs on both branches, so the dialog closes even while the chain goes on loading.
        manager.dismissLoadingDialog();
    }


    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e("InterstitialAdsManager", "onAdHidden: ");
        InterstitialCallback callBack = manager.callback;
        if (callBack != null) callBack.onInterstitialAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e("InterstitialAdsManager", "loadInterstitialAppLovin:onAdLoadFailed: " + s);
        manager.appLovinAd = null;
        manager.loadInterstitialAdWithRetry();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        manager.appLovinAd = null;
        manager.loadInterstitialAdWithRetry();
    }
}
