/*
 * Holds nullable monetization settings: a click count, two interstitial configurations and one
 * native configuration, each defaulting to null.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

import androidx.annotation.Keep

@Keep
data class MonetizationDataFirebase(
    val clicksCount: Int? = null,
    val firstInterstitial: InterstitialDataFirebase? = null,
    val secondInterstitial: InterstitialDataFirebase? = null,
    val firstNative: NativeAdFirebase? = null,
)
