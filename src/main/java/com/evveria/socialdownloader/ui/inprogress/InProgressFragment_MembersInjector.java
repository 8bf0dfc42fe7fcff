/*
 * Fills InProgressFragment's injected fields from three providers. Each injectMembers call takes
 * one value from every provider, in the order linear layout manager, in-progress adapter, native
 * ads manager, and stores each value through a static setter. The setters write the fragment's
 * fields directly, so those fields must be reachable from this package.
 */
package com.evveria.socialdownloader.ui.inprogress;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

import app.nativeads.NativeAdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InProgressFragment_MembersInjector implements MembersInjector {
    private final Provider inProgressAdapterProvider;
    private final Provider linearLayoutManagerProvider;
    private final Provider nativeAdsManagerProvider;

    /**
     * Providers are expected in the order layout manager, adapter, ads manager, which differs from
     * field declaration order. create() forwards them unchanged.
     */
    public InProgressFragment_MembersInjector(Provider linearLayoutManagerProvider, Provider inProgressAdapterProvider, Provider nativeAdsManagerProvider) {
        this.linearLayoutManagerProvider = linearLayoutManagerProvider;
        this.inProgressAdapterProvider = inProgressAdapterProvider;
        this.nativeAdsManagerProvider = nativeAdsManagerProvider;
    }

    public static MembersInjector create(Provider linearLayoutManagerProvider, Provider inProgressAdapterProvider, Provider nativeAdsManagerProvider) {
        return new InProgressFragment_MembersInjector(linearLayoutManagerProvider, inProgressAdapterProvider, nativeAdsManagerProvider);
    }

    public void injectMembers(InProgressFragment inProgressFragment) {
        // Whether these get() calls return fresh or shared objects depends on each provider's
        // binding, not on this class.
        injectLinearLayoutManager(inProgressFragment, (WrapContentLinearLayoutManager) this.linearLayoutManagerProvider.get());
        injectInProgressAdapter(inProgressFragment, (InProgressAdapter) this.inProgressAdapterProvider.get());
        injectNativeAdsManager(inProgressFragment, (NativeAdsManager) this.nativeAdsManagerProvider.get());
    }

    public static void injectLinearLayoutManager(InProgressFragment inProgressFragment, WrapContentLinearLayoutManager wrapContentLinearLayoutManager) {
        inProgressFragment.linearLayoutManager = wrapContentLinearLayoutManager;
    }

    public static void injectInProgressAdapter(InProgressFragment inProgressFragment, InProgressAdapter inProgressAdapter) {
        inProgressFragment.inProgressAdapter = inProgressAdapter;
    }

    public static void injectNativeAdsManager(InProgressFragment inProgressFragment, NativeAdsManager nativeAdsManager) {
        inProgressFragment.nativeAdsManager = nativeAdsManager;
    }

    /**
     * Untyped entry point from MembersInjector; passing anything other than an InProgressFragment
     * throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((InProgressFragment) obj);
    }
}
