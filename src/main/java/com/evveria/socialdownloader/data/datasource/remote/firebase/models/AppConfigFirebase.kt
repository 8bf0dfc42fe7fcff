/*
 * Holds one setting, the in-app review delay in minutes, defaulting to 5.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

data class AppConfigFirebase(
    val inAppReviewDelayInMinutes: Float = 5f
)
