// Stand-in for the AppLovin MAX SDK, which no registry here serves: an interstitial that, shown,
// reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.Loading;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Loading.load(adUnitId, new Loading.Result() {
            @Override
            public void loaded(MaxAd loaded) {
                ad = loaded;
                if (listener != null) listener.onAdLoaded(loaded);
            }

            @Override
            public void failed(MaxError error) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        MaxAdListener l = listener;
        if (shown == null || l == null) {
            return;
        }
        // Clearing the ad makes isReady false until loadAd runs again, as the real ad must also be
        // reloaded after it is shown.
        ad = null;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> l.onAdDisplayed(shown));
        handler.post(() -> l.onAdHidden(shown));
    }
}
