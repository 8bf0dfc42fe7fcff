// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
