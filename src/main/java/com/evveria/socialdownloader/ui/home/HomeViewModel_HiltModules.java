/*
 * Groups two Hilt modules for HomeViewModel: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies its fully qualified class name as the lookup key.
 */
package com.evveria.socialdownloader.ui.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(HomeViewModel homeViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.evveria.socialdownloader.ui.home.HomeViewModel";
        }

        private KeyModule() {
        }
    }

    private HomeViewModel_HiltModules() {
    }
}
