/*
 * Provider of the string key that names SplashViewModel, taken from KeyModule.provide and checked
 * for null before it is returned. One shared instance lives in InstanceHolder, so create() always
 * returns the same object.
 */
package com.evveria.socialdownloader.ui.splash;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SplashViewModel_HiltModules.KeyModule.provide();
    // Fails at provision time if the module returns null, instead of passing a null key on.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
