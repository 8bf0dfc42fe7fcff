/*
 * Supplies the navigation action from the home screen to the family apps screen, and it carries no
 * arguments.
 */
package com.evveria.socialdownloader.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evveria.socialdownloader.R

public class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToFamilyAppsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_familyAppsFragment)
  }
}
