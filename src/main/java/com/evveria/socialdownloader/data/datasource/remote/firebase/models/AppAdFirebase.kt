/*
 * Every property has a default, so Kotlin generates a no-argument constructor.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

data class AppAdFirebase(
    val id: Int = 0,
    val appPackageName: String = "",
    val iconUrl: String = ""
)
