package com.evveria.socialdownloader.ui.splash;

import androidx.lifecycle.ViewModel;

/**
 * A container of nested classes that may be used to share the modules and bindings for
 * {@link SplashViewModel}.
 */
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Map key for the splash view model binding; it must equal the class's full name.
      return "com.evveria.socialdownloader.ui.splash.SplashViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the splash view model into the view model set as its base type.
     */
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
