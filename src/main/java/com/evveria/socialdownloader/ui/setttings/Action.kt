/*
 * Settings actions, each carrying the new on/off value for one preference toggle.
 */
package com.evveria.socialdownloader.ui.setttings

sealed interface Action {
    data class SetSoundOnDownloadComplete(val isEnabled: Boolean) : Action
    data class SetVibrateOnDownloadComplete(val isEnabled: Boolean) : Action
    data class SetAdsBlock(val isEnabled: Boolean) : Action
}
