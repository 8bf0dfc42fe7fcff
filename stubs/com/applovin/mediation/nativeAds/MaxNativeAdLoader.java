// Stand-in for the AppLovin MAX SDK, which no registry here serves: loads a native ad with its
// view.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.Loading;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Loading.load(adUnitId, new Loading.Result() {
            @Override
            public void loaded(MaxAd ad) {
                if (!destroyed && listener != null) listener.onNativeAdLoaded(new MaxNativeAdView(ad, context), ad);
            }

            @Override
            public void failed(MaxError error) {
                if (!destroyed && listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
            }
        });
    }

    public void destroy() {
        // This only mutes later callbacks here; the real loader also frees its resources.
        destroyed = true;
    }
}
