// Stand-in for the Meta Audience Network SDK, which no registry here serves: renders a native
// banner as a plain view naming the ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50,
        HEIGHT_100,
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad " + ad.getPlacementId());
        return view;
    }
}
