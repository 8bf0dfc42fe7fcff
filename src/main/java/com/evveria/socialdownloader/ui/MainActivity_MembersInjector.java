/*
 * Fills MainActivity's two injected fields, an InterstitialAdsManager and a Handler, from two
 * providers. injectMembers pulls a value from each provider on every call, the ads manager first
 * and the handler second. It stores them through the static setters, which assign the activity's
 * fields directly and can also be called on their own.
 */
package com.evveria.socialdownloader.ui;

import android.os.Handler;

import ads.interstitial.InterstitialAdsManager;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector {
    private final javax.inject.Provider handlerProvider;
    private final javax.inject.Provider interstitialAdsManagerProvider;

    /**
     * Parameter order is ads-manager provider first, handler provider second; create uses the same
     * order.
     */
    public MainActivity_MembersInjector(javax.inject.Provider interstitialAdsManagerProvider, javax.inject.Provider handlerProvider) {
        this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector create(javax.inject.Provider interstitialAdsManagerProvider, javax.inject.Provider handlerProvider) {
        return new MainActivity_MembersInjector(interstitialAdsManagerProvider, handlerProvider);
    }

    public static void injectHandler(MainActivity instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectInterstitialAdsManager(MainActivity instance, InterstitialAdsManager interstitialAdsManager) {
        instance.interstitialAdsManager = interstitialAdsManager;
    }

    /**
     * Untyped entry point; it throws ClassCastException for anything other than a MainActivity.
     */
    public void injectMembers(Object instance) {
        injectMembers((MainActivity) instance);
    }

    public void injectMembers(MainActivity instance) {
        injectInterstitialAdsManager(instance, (InterstitialAdsManager) this.interstitialAdsManagerProvider.get());
        injectHandler(instance, (Handler) this.handlerProvider.get());
    }
}
