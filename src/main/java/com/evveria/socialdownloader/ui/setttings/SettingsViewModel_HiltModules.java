package com.evveria.socialdownloader.ui.setttings;

import androidx.lifecycle.ViewModel;

/**
 * A container of nested classes that may be used to share the modules and bindings for
 * {@link SettingsViewModel}.
 */
public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This string is the map key under which the view model binding is registered, so it must
      // match the class's full name exactly.
      return "com.evveria.socialdownloader.ui.setttings.SettingsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the settings view model into the view model set as its base type.
     */
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
