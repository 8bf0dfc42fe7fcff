/*
 * Single shared provider of BrowserViewModel's key string; the holder class creates the instance
 * lazily on the first create(). Both get() and provide() fetch the constant from KeyModule and run
 * Dagger's non-null check, which throws on null.
 */
package com.evveria.socialdownloader.ui.browser;

import javax.inject.Provider;

public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static final class InstanceHolder {
        private static final BrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static BrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = BrowserViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
