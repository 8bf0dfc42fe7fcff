/*
 * Two nested modules for BrowserViewModel: BindsModule offers it as a ViewModel, and KeyModule
 * returns its fully qualified class name as the string key.
 */
package com.evveria.socialdownloader.ui.browser;

import androidx.lifecycle.ViewModel;

public final class BrowserViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(BrowserViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.evveria.socialdownloader.ui.browser.BrowserViewModel";
        }
    }

    private BrowserViewModel_HiltModules() {
    }
}
