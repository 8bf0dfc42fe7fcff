// Stand-in for the Meta Audience Network SDK, which no registry here serves: an interstitial
// that, shown, reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends LoadingAd {
    private InterstitialAdListener listener;

    /**
     * The context is ignored here, while the real ad uses it to start its full-screen activity.
     */
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config != null ? config.listener : null;
        load(listener);
    }

    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        InterstitialAdListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (l != null) {
            handler.post(() -> l.onInterstitialDisplayed(this));
            handler.post(() -> l.onInterstitialDismissed(this));
        }
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
