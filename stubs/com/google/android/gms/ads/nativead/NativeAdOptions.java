// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: native ad options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
