/*
 * Exposes the HistoryViewModel class-name key as a Provider of String, always handing out the one
 * instance from InstanceHolder through create.
 */
package com.evveria.socialdownloader.ui.history;

public final class HistoryViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = HistoryViewModel_HiltModules.KeyModule.provide();
    // Fails fast if the key is null rather than passing null to the caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final HistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static HistoryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
