/*
 * Groups two nested Hilt module holders for FamilyAppsViewModel: BindsModule maps it to the
 * ViewModel type, and KeyModule supplies its class name as a string key.
 */
package com.evveria.socialdownloader.ui.familyapps;

import androidx.lifecycle.ViewModel;

public final class FamilyAppsViewModel_HiltModules {
  private FamilyAppsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FamilyAppsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.evveria.socialdownloader.ui.familyapps.FamilyAppsViewModel";
    }
  }
}
