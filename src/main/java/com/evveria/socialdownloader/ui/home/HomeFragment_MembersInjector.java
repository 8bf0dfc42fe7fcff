/*
 * Fills HomeFragment's injected fields from three providers. injectMembers pulls one value from
 * each provider per call, in the order grid layout manager, native ads manager, billing client,
 * and writes each value through the static setters. The setters assign the fragment's fields
 * directly, so those fields must be visible within this package.
 */
package com.evveria.socialdownloader.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;

import app.nativeads.NativeAdsManager;

import com.android.billingclient.api.BillingClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector {
    private final Provider billingClientProvider;
    private final Provider gridLayoutManagerProvider;
    private final Provider nativeAdsManagerProvider;

    /**
     * The parameter order (grid, ads, billing) differs from the field declaration order; create()
     * and all callers must pass providers in this order.
     */
    public HomeFragment_MembersInjector(Provider gridLayoutManagerProvider, Provider nativeAdsManagerProvider, Provider billingClientProvider) {
        this.gridLayoutManagerProvider = gridLayoutManagerProvider;
        this.nativeAdsManagerProvider = nativeAdsManagerProvider;
        this.billingClientProvider = billingClientProvider;
    }

    public static MembersInjector create(Provider gridLayoutManagerProvider, Provider nativeAdsManagerProvider, Provider billingClientProvider) {
        return new HomeFragment_MembersInjector(gridLayoutManagerProvider, nativeAdsManagerProvider, billingClientProvider);
    }

    public void injectMembers(HomeFragment homeFragment) {
        // Each get() may return a new object or a shared one, depending on how that provider was
        // bound.
        injectGridLayoutManager(homeFragment, (GridLayoutManager) this.gridLayoutManagerProvider.get());
        injectNativeAdsManager(homeFragment, (NativeAdsManager) this.nativeAdsManagerProvider.get());
        injectBillingClient(homeFragment, (BillingClient) this.billingClientProvider.get());
    }

    public static void injectGridLayoutManager(HomeFragment homeFragment, GridLayoutManager gridLayoutManager) {
        homeFragment.gridLayoutManager = gridLayoutManager;
    }

    public static void injectNativeAdsManager(HomeFragment homeFragment, NativeAdsManager nativeAdsManager) {
        homeFragment.nativeAdsManager = nativeAdsManager;
    }

    public static void injectBillingClient(HomeFragment homeFragment, BillingClient billingClient) {
        homeFragment.billingClient = billingClient;
    }

    /**
     * Bridges the untyped interface method; any argument that is not a HomeFragment fails with
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((HomeFragment) obj);
    }
}
