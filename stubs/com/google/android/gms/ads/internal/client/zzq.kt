// Stand-in for the Mobile Ads SDK's internal ad-size parcel (com.google.android.gms.ads.internal.client.zzq;
// play-services-ads is not served): a width and height in dp.
package com.google.android.gms.ads.internal.client

class zzq(@JvmField val width: Int, @JvmField val height: Int)
