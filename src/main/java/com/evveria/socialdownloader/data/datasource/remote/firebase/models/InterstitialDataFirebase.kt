/*
 * Kept from shrinking by @Keep; enabled defaults to false and each string slot to null, giving a
 * no-argument constructor.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

import androidx.annotation.Keep

@Keep
data class InterstitialDataFirebase(
    val enabled: Boolean? = false,
    val admob1: String? = null,
    val admob2: String? = null,
    val admob3: String? = null,
    val admob4: String? = null,
    val facebook1: String? = null,
    val facebook2: String? = null,
    val appLovin1: String? = null
)
