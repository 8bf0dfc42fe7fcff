/*
 * Supplies the DownloadsViewModel key string as a Provider. Both get and the static provide read
 * KeyModule.provide and check that the result is not null. create always returns the single shared
 * instance held by InstanceHolder.
 */
package com.evveria.socialdownloader.ui.downloads;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DownloadsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = DownloadsViewModel_HiltModules.KeyModule.provide();
    // A null from KeyModule.provide fails here rather than reaching whoever uses the key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is used. JVM class initialization runs only once, so
     * every create call returns this same object.
     */
    private static final DownloadsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static DownloadsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
