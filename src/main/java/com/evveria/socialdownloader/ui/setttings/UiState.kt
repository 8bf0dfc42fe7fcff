/*
 * Snapshot of the three settings toggles, all false by default.
 */
package com.evveria.socialdownloader.ui.setttings

data class UiState(
    val soundOnDownloadComplete: Boolean = false,
    val vibrateOnDownloadComplete: Boolean = false,
    val adsBlock: Boolean = false
)
