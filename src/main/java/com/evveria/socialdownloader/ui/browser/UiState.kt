/*
 * Immutable state holding one flag; changes mean creating a new copy.
 */
package com.evveria.socialdownloader.ui.browser

data class UiState(
    val adsBlockEnabled: Boolean
)
