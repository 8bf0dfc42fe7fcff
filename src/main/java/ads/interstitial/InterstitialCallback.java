/*
 * Receives the outcome of a load started by startLoading: the ad from whichever network loaded,
 * failure once all units are tried, a closed ad, or a refused request.
 */
package ads.interstitial;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface InterstitialCallback {
    void onAdmobInterstitialLoaded(InterstitialAd interstitialAd);

    void onFacebookInterstitialLoaded(com.facebook.ads.InterstitialAd interstitialAd);

    void onAppLovinInterstitialLoaded(MaxInterstitialAd appLovinAd);

    void onAllInterstitialsFailed();

    void onInterstitialAdClosed();

    void onLoadingAdCanceled();
}
