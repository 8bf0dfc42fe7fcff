// Stands for the Mobile Ads SDK's internal ad-click listener interface
// (com.google.android.gms.ads.internal.client.zza), with the one member AppHelper calls.
package com.google.android.gms.ads.internal.client

interface zza {
    fun onAdClicked()
}
