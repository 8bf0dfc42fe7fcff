package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import app.nativeads.NativeAdCallbacks;
import app.nativeads.NativeAdsManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Native-ad-loaded callback of the native ads manager: keeps the loaded AdMob ad on the manager
 * and hands it to the manager's callbacks.
 */
public final class DispatchingCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // target has to be a NativeAdsManager or this cast throws ClassCastException; kind is
        // never read here.
        NativeAdsManager manager = (NativeAdsManager) this.target;
        // Stored before the callbacks run, so they can read the ad from the manager.
        manager.nativeAd = nativeAd;
        NativeAdCallbacks callbacks = manager.callbacks;
        if (callbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsCallbacks");
            throw null;
        }
        callbacks.onAdMobNativeAdLoaded(nativeAd);
    }
}
