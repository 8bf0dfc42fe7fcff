/*
 * Groups two nested Hilt module holders for HistoryViewModel: BindsModule maps it to the ViewModel
 * type, and KeyModule supplies its class name as a string key.
 */
package com.evveria.socialdownloader.ui.history;

import androidx.lifecycle.ViewModel;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.evveria.socialdownloader.ui.history.HistoryViewModel";
    }
  }
}
