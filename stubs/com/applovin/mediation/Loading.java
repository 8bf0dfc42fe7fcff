// Stand-in for the AppLovin MAX SDK, which no registry here serves: loads on the main thread; a
// non-empty unit id loads, an empty one fails.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class Loading {
    private Loading() {
    }

    public interface Result {
        void loaded(MaxAd ad);

        void failed(MaxError error);
    }

    public static void load(String adUnitId, Result result) {
        // Nothing is fetched in this stub, unlike the real SDK, which requests an ad and may get
        // no fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                result.failed(() -> "No fill");
            } else {
                result.loaded(() -> adUnitId);
            }
        });
    }
}
