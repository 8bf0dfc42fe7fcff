/*
 * Groups two holders for view-model wiring. BindsModule declares DownloadsViewModel bound as a
 * ViewModel, and KeyModule returns that class's fully qualified name as a string key.
 */
package com.evveria.socialdownloader.ui.downloads;

import androidx.lifecycle.ViewModel;

public final class DownloadsViewModel_HiltModules {
  private DownloadsViewModel_HiltModules(){}

  public abstract static class BindsModule {
    private BindsModule(){}

    public abstract ViewModel binds(DownloadsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule(){}

    public static String provide() {
      return "com.evveria.socialdownloader.ui.downloads.DownloadsViewModel";
    }
  }
}
