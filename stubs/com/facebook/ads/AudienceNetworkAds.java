// Stand-in for the Meta Audience Network SDK entry point, which no registry here serves.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
