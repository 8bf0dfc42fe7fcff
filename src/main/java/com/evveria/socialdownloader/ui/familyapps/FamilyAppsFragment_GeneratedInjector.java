/*
 * Declares the single hook through which a Dagger component injects a FamilyAppsFragment's
 * members.
 */
package com.evveria.socialdownloader.ui.familyapps;

public interface FamilyAppsFragment_GeneratedInjector {
  void injectFamilyAppsFragment(FamilyAppsFragment familyAppsFragment);
}
