package com.evveria.socialdownloader.ui.browser;

import interstitial.InterstitialAdsManager;

import nativeads.NativeAdsManager;

import qa.a_2;

/**
 * Assigns the native and interstitial ads managers from their providers.
 */
public final class DownloadConfirmBottomSheetFragment_MembersInjector implements a_2 {
    private final ab.a_2 interstitialAdsManagerProvider;
    private final ab.a_2 nativeAdsManagerProvider;

    /**
     * Argument order is native first, then interstitial; swapping them would feed the wrong
     * provider to each field.
     */
    public DownloadConfirmBottomSheetFragment_MembersInjector(ab.a_2 nativeAdsManagerProvider, ab.a_2 interstitialAdsManagerProvider) {
        this.nativeAdsManagerProvider = nativeAdsManagerProvider;
        this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
    }

    public static a_2 create(ab.a_2 nativeAdsManagerProvider, ab.a_2 interstitialAdsManagerProvider) {
        return new DownloadConfirmBottomSheetFragment_MembersInjector(nativeAdsManagerProvider, interstitialAdsManagerProvider);
    }

    public static void injectInterstitialAdsManager(DownloadConfirmBottomSheetFragment instance, InterstitialAdsManager interstitialAdsManager) {
        instance.interstitialAdsManager = interstitialAdsManager;
    }

    public static void injectNativeAdsManager(DownloadConfirmBottomSheetFragment instance, NativeAdsManager nativeAdsManager) {
        instance.nativeAdsManager = nativeAdsManager;
    }

    public void injectMembers(Object instance) {
        injectMembers((DownloadConfirmBottomSheetFragment) instance);
    }

    public void injectMembers(DownloadConfirmBottomSheetFragment instance) {
        // The native manager is set before the interstitial one; each call fetches from its
        // provider.
        injectNativeAdsManager(instance, (NativeAdsManager) this.nativeAdsManagerProvider.get());
        injectInterstitialAdsManager(instance, (InterstitialAdsManager) this.interstitialAdsManagerProvider.get());
    }
}
