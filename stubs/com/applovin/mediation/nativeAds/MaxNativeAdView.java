// Stand-in for the AppLovin MAX SDK, which no registry here serves: a native ad's view, plainly
// naming the ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxAd ad, Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad " + ad.getAdUnitId());
        addView(text);
    }

    // The minifier-renamed re-layout runnable the SDK posts once an ad's assets are set
    // (androidx/activity/SharedRunnable kind 21).
    public static void c(MaxNativeAdView view) {
        view.requestLayout();
    }
}
