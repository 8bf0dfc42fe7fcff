/*
 * Holds two nested modules for MainViewModel: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies its fully qualified class name as a string key.
 */
package com.evveria.socialdownloader.ui;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MainViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.evveria.socialdownloader.ui.MainViewModel";
        }
    }

    private MainViewModel_HiltModules() {
    }
}
