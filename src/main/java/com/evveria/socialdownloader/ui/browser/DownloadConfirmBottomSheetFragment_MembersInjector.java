/*
 * Fills DownloadConfirmBottomSheetFragment's two ad managers, one native and one interstitial,
 * from providers. injectMembers reads a value from each provider on every call, native first and
 * interstitial second. It stores them through the static setters, which assign the fragment's
 * fields directly.
 */
package com.evveria.socialdownloader.ui.browser;

import ads.interstitial.InterstitialAdsManager;

import app.nativeads.NativeAdsManager;

import dagger.MembersInjector;

public final class DownloadConfirmBottomSheetFragment_MembersInjector implements MembersInjector {
    private final javax.inject.Provider interstitialAdsManagerProvider;
    private final javax.inject.Provider nativeAdsManagerProvider;

    /**
     * Parameter order is the native-ads provider, then the interstitial one; create follows the
     * same order, and a swapped pair only shows up as a ClassCastException during injection.
     */
    public DownloadConfirmBottomSheetFragment_MembersInjector(javax.inject.Provider nativeAdsManagerProvider, javax.inject.Provider interstitialAdsManagerProvider) {
        this.nativeAdsManagerProvider = nativeAdsManagerProvider;
        this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
    }

    public static MembersInjector create(javax.inject.Provider nativeAdsManagerProvider, javax.inject.Provider interstitialAdsManagerProvider) {
        return new DownloadConfirmBottomSheetFragment_MembersInjector(nativeAdsManagerProvider, interstitialAdsManagerProvider);
    }

    public static void injectInterstitialAdsManager(DownloadConfirmBottomSheetFragment instance, InterstitialAdsManager interstitialAdsManager) {
        instance.interstitialAdsManager = interstitialAdsManager;
    }

    public static void injectNativeAdsManager(DownloadConfirmBottomSheetFragment instance, NativeAdsManager nativeAdsManager) {
        instance.nativeAdsManager = nativeAdsManager;
    }

    /**
     * Untyped entry point that casts to the fragment type and throws for any other object.
     */
    public void injectMembers(Object instance) {
        injectMembers((DownloadConfirmBottomSheetFragment) instance);
    }

    public void injectMembers(DownloadConfirmBottomSheetFragment instance) {
        injectNativeAdsManager(instance, (NativeAdsManager) this.nativeAdsManagerProvider.get());
        injectInterstitialAdsManager(instance, (InterstitialAdsManager) this.interstitialAdsManagerProvider.get());
    }
}
