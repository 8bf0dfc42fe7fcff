// Stand-in for the Meta Audience Network SDK, which no registry here serves: a native banner ad.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
