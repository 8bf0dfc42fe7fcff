/*
 * Holds one instagram string, empty by default, so no-argument construction works.
 */
package com.evveria.socialdownloader.data.datasource.remote.firebase.models

data class MediaDetectionScriptsFirebase(
    val instagram: String = ""
)
