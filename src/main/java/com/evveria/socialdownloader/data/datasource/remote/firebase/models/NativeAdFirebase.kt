/*
 * Holds native ad settings: an enabled flag defaulting to false, plus five optional strings, each
 * defaulting to null.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

import androidx.annotation.Keep

@Keep
data class NativeAdFirebase(
    val enabled: Boolean? = false,
    val admob1: String? = null,
    val admob2: String? = null,
    val facebook1: String? = null,
    val facebook2: String? = null,
    val appLovin1: String? = null,
)
