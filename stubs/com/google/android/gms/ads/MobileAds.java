// Stand-in for the Google Mobile Ads SDK (AdMob) entry point, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
