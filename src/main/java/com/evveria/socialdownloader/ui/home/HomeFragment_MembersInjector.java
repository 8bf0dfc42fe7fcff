package com.evveria.socialdownloader.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;

import ads.NativeAdsManager;

import billing.BillingConnection;

import injectors.FieldInjector;

import providers.InstanceProvider;

/**
 * Assigns the fragment's injected fields from their providers.
 */
public final class HomeFragment_MembersInjector implements FieldInjector {
    private final InstanceProvider billingClientProvider;
    private final InstanceProvider gridLayoutManagerProvider;
    private final InstanceProvider nativeAdsManagerProvider;

    /**
     * The parameter order here differs from the field order, so callers must pass providers in
     * constructor order.
     */
    public HomeFragment_MembersInjector(InstanceProvider gridLayoutManagerProvider, InstanceProvider nativeAdsManagerProvider, InstanceProvider billingClientProvider) {
        this.gridLayoutManagerProvider = gridLayoutManagerProvider;
        this.nativeAdsManagerProvider = nativeAdsManagerProvider;
        this.billingClientProvider = billingClientProvider;
    }

    public static FieldInjector create(InstanceProvider gridLayoutManagerProvider, InstanceProvider nativeAdsManagerProvider, InstanceProvider billingClientProvider) {
        return new HomeFragment_MembersInjector(gridLayoutManagerProvider, nativeAdsManagerProvider, billingClientProvider);
    }

    /**
     * Each provider is queried on every call, so whether instances are shared depends on the
     * provider's scope.
     */
    public void injectMembers(HomeFragment homeFragment) {
        injectGridLayoutManager(homeFragment, (GridLayoutManager) this.gridLayoutManagerProvider.get());
        injectNativeAdsManager(homeFragment, (NativeAdsManager) this.nativeAdsManagerProvider.get());
        injectBillingClient(homeFragment, (BillingConnection) this.billingClientProvider.get());
    }

    public static void injectGridLayoutManager(HomeFragment homeFragment, GridLayoutManager gridLayoutManager) {
        // Writes the field directly, so the field must not be private.
        homeFragment.gridLayoutManager = gridLayoutManager;
    }

    public static void injectNativeAdsManager(HomeFragment homeFragment, NativeAdsManager nativeAdsManager) {
        homeFragment.nativeAdsManager = nativeAdsManager;
    }

    public static void injectBillingClient(HomeFragment homeFragment, BillingConnection billingClient) {
        homeFragment.billingClient = billingClient;
    }

    /**
     * Untyped entry point; any argument that is not a HomeFragment throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((HomeFragment) obj);
    }
}
