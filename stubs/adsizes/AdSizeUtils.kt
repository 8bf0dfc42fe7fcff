// Stand-in for an R8-renamed AdMob helper (play-services-ads is not served): builds the ad-size
// parcel that covers every size in a list.
package adsizes

import android.content.Context
import com.google.android.gms.ads.internal.client.zzq

object AdSizeUtils {
    @JvmStatic
    fun fromSizes(context: Context, sizes: List<zzq?>): zzq {
        val present = sizes.filterNotNull()
        return zzq(present.maxOfOrNull { it.width } ?: 0, present.maxOfOrNull { it.height } ?: 0)
    }
}
