/*
 * Fills BrowserFragment's Handler field from a single provider and fetches a new value on every
 * injectMembers call; injectHandler writes the field directly and can be used without a provider.
 */
package com.evveria.socialdownloader.ui.browser;

import android.os.Handler;

import dagger.MembersInjector;

public final class BrowserFragment_MembersInjector implements MembersInjector {
    private final javax.inject.Provider handlerProvider;

    public BrowserFragment_MembersInjector(javax.inject.Provider handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector create(javax.inject.Provider handlerProvider) {
        return new BrowserFragment_MembersInjector(handlerProvider);
    }

    public static void injectHandler(BrowserFragment instance, Handler handler) {
        instance.handler = handler;
    }

    /**
     * Casts to BrowserFragment, so any other object raises ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BrowserFragment) instance);
    }

    public void injectMembers(BrowserFragment instance) {
        injectHandler(instance, (Handler) this.handlerProvider.get());
    }
}
