package com.evveria.socialdownloader.ui.browser;

import ab.a_2;

/**
 * Stateless factory for the BrowserViewModel map key, shared through a lazy holder.
 */
public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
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
        // Checks the key before returning it to the graph.
        v2.a_2.e(key);
        return key;
    }
}
