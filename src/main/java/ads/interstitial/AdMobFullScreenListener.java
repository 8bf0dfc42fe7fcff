/*
 * Forwards full-screen events of a shown AdMob interstitial to the manager: a dismissal becomes
 * onInterstitialAdClosed on the current callback, and a failure to show moves the retry chain on
 * to its next ad unit.
 */
package ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenListener extends FullScreenContentCallback {

    public final InterstitialAdsManager manager;

    public AdMobFullScreenListener(InterstitialAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialCallback callBack = manager.callback;
        if (callBack != null) callBack.onInterstitialAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("InterstitialAdsManager", "onAdFailedToShowFullScreenContent: ");
        // retryCount is not reset here, so the next load tries the unit after the one whose ad
        // could not be shown.
        manager.loadInterstitialAdWithRetry();
    }
}
