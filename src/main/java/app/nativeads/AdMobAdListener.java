/*
 * Reports AdMob native load failures to its NativeAdsManager, which then moves to the next step of
 * its retry chain. Other AdListener events keep their default behaviour.
 */
package app.nativeads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobAdListener extends AdListener {
    public final NativeAdsManager owner;

    public AdMobAdListener(NativeAdsManager nativeAdsManager) {
        this.owner = nativeAdsManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        Log.e("NativeAdsManager", "onAdFailedToLoad: Admob Failed ");
        // A failure here can end with onAllNativeAdsFailed if no steps remain.
        this.owner.retryLoad();
    }
}
