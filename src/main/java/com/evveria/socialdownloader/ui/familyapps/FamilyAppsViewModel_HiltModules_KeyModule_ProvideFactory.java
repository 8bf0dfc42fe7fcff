/*
 * Exposes the KeyModule class-name key as a Provider of String. Each create call returns the one
 * instance held in InstanceHolder. Both get and the static provide route through KeyModule.provide
 * and check that the result is not null before returning it.
 */
package com.evveria.socialdownloader.ui.familyapps;

import javax.inject.Provider;

public final class FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = FamilyAppsViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
