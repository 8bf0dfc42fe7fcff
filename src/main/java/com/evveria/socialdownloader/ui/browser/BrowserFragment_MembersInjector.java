package com.evveria.socialdownloader.ui.browser;

import android.os.Handler;

import qa.a_2;

/**
 * Assigns the handler field of BrowserFragment from its provider.
 */
public final class BrowserFragment_MembersInjector implements a_2 {
    private final ab.a_2 handlerProvider;

    public BrowserFragment_MembersInjector(ab.a_2 handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static a_2 create(ab.a_2 handlerProvider) {
        return new BrowserFragment_MembersInjector(handlerProvider);
    }

    public static void injectHandler(BrowserFragment instance, Handler handler) {
        instance.handler = handler;
    }

    public void injectMembers(Object instance) {
        injectMembers((BrowserFragment) instance);
    }

    public void injectMembers(BrowserFragment instance) {
        injectHandler(instance, (Handler) this.handlerProvider.get());
    }
}
