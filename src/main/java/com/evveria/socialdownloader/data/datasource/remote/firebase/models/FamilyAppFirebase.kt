/*
 * @Keep shields the class from code shrinking; every field is nullable yet defaults to zero or
 * empty.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

import androidx.annotation.Keep

@Keep
data class FamilyAppFirebase(
    val id: Int? = 0,
    val appName: String? = "",
    val appDescription: String? = "",
    val packageName: String? = "",
    val iconUrl: String? = ""
)
