/*
 * Immutable holder for a loaded native ad from AdMob, Audience Network or AppLovin, together with
 * the AppLovin view. equals, hashCode and toString are all based on the four field values. Any
 * field may be null: a null equals only another null and hashes as 0.
 */
package app.nativeads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeDataModel {

    public final NativeAd admobNative;

    public final NativeBannerAd facebookNative;

    public final MaxAd lovinNativeAd;

    public final MaxNativeAdView maxNativeAdView;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NativeDataModel) {
            NativeDataModel nativeDataModel = (NativeDataModel) obj;
            // Two models are equal only when all four fields match by equals, with null matching
            // null.
            return Intrinsics.areEqual(this.admobNative, nativeDataModel.admobNative) && Intrinsics.areEqual(this.facebookNative, nativeDataModel.facebookNative) && Intrinsics.areEqual(this.lovinNativeAd, nativeDataModel.lovinNativeAd) && Intrinsics.areEqual(this.maxNativeAdView, nativeDataModel.maxNativeAdView);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NativeAd nativeAd = this.admobNative;
        int lastHash = 0;
        // Uses the usual 31-multiplier fold, ((a*31 + b)*31 + c)*31 + d, with null fields counted
        // as 0. For example, field hashes 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        int hashCode = (nativeAd == null ? 0 : nativeAd.hashCode()) * 31;

        NativeBannerAd nativeBannerAd = this.facebookNative;
        int hashCode2 = (hashCode + (nativeBannerAd == null ? 0 : nativeBannerAd.hashCode())) * 31;

        MaxAd maxAd = this.lovinNativeAd;
        int hashCode3 = (hashCode2 + (maxAd == null ? 0 : maxAd.hashCode())) * 31;

        MaxNativeAdView maxNativeAdView2 = this.maxNativeAdView;
        if (maxNativeAdView2 != null) {
            lastHash = maxNativeAdView2.hashCode();
        }
        return hashCode3 + lastHash;
    }

    @Override
    public final String toString() {
        // Each field is printed through its own string form, or as null when it is null.
        return "NativeDataModel(admobNative=" + this.admobNative + ", facebookNative=" + this.facebookNative + ", lovinNativeAd=" + this.lovinNativeAd + ", maxNativeAdView=" + this.maxNativeAdView + ")";
    }

    /** Keeps all four arguments as given. */
    public NativeDataModel(NativeAd nativeAd, NativeBannerAd nativeBannerAd, MaxAd maxAd, MaxNativeAdView maxNativeAdView2) {
        this(nativeAd, nativeBannerAd, maxAd, maxNativeAdView2, 0);
    }

    public NativeDataModel(NativeAd nativeAd, NativeBannerAd nativeBannerAd, MaxAd maxAd, MaxNativeAdView maxNativeAdView2, int defaultsMask) {
        // Each set bit in defaultsMask forces the matching argument to null: 1 for AdMob, 2 for
        // Facebook, 4 for the AppLovin ad and 8 for the view. For example, mask 5 keeps only the
        // Facebook ad and the view, while mask 0 keeps all four.
        if ((defaultsMask & 1) != 0) {
            nativeAd = null;
        }
        if ((defaultsMask & 2) != 0) {
            nativeBannerAd = null;
        }
        if ((defaultsMask & 4) != 0) {
            maxAd = null;
        }
        if ((defaultsMask & 8) != 0) {
            maxNativeAdView2 = null;
        }
        this.admobNative = nativeAd;
        this.facebookNative = nativeBannerAd;
        this.lovinNativeAd = maxAd;
        this.maxNativeAdView = maxNativeAdView2;
    }
}
