// Stand-in for the Meta Audience Network SDK, which no registry here serves: the loading shared
// by its ads, on the main thread; a non-empty placement id loads, an empty one fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class LoadingAd implements Ad {
    private final String placementId;
    private boolean loaded;

    LoadingAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    void load(AdListener listener) {
        // Nothing is fetched here, unlike the real SDK; only an empty id fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onError(this, new AdError(1001, "No fill"));
            } else {
                loaded = true;
                if (listener != null) listener.onAdLoaded(this);
            }
        });
    }
}
