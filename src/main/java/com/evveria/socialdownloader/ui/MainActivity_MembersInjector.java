package com.evveria.socialdownloader.ui;

import android.os.Handler;

import interstitial.InterstitialAdsManager;

import qa.a_2;

/**
 * Assigns the ads manager and handler fields from their providers.
 */
public final class MainActivity_MembersInjector implements a_2 {
    private final ab.a_2 handlerProvider;
    private final ab.a_2 interstitialAdsManagerProvider;

    public MainActivity_MembersInjector(ab.a_2 interstitialAdsManagerProvider, ab.a_2 handlerProvider) {
        this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static a_2 create(ab.a_2 interstitialAdsManagerProvider, ab.a_2 handlerProvider) {
        return new MainActivity_MembersInjector(interstitialAdsManagerProvider, handlerProvider);
    }

    public static void injectHandler(MainActivity instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectInterstitialAdsManager(MainActivity instance, InterstitialAdsManager interstitialAdsManager) {
        instance.interstitialAdsManager = interstitialAdsManager;
    }

    public void injectMembers(Object instance) {
        injectMembers((MainActivity) instance);
    }

    public void injectMembers(MainActivity instance) {
        // Each call fetches from the provider, so the scope of the binding decides whether
        // instances are shared.
        injectInterstitialAdsManager(instance, (InterstitialAdsManager) this.interstitialAdsManagerProvider.get());
        injectHandler(instance, (Handler) this.handlerProvider.get());
    }
}
