/*
 * Provides the navigation action from the settings screen to the history screen, as action-only
 * NavDirections that carry no arguments.
 */
package com.evveria.socialdownloader.ui.setttings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evveria.socialdownloader.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToHistoryFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingFragment_to_historyFragment)
  }
}
