/*
 * Provider of the string key that names SettingsViewModel, taken from KeyModule.provide and
 * checked for null before it is returned. One shared instance lives in InstanceHolder, so create()
 * always returns the same object.
 */
package com.evveria.socialdownloader.ui.setttings;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SettingsViewModel_HiltModules.KeyModule.provide();
    // Fails at provision time if the module returns null, instead of passing a null key on.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
