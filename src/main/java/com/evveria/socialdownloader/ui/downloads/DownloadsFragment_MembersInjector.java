/*
 * Fills the two injected fields of a DownloadsFragment. The Providers for a NativeAdsManager and a
 * WrapContentLinearLayoutManager are stored at construction. Each injectMembers call requests one
 * value from each Provider and assigns it through that field's static helper. Whether repeated
 * calls get new objects depends on how the bindings behind the Providers are scoped. The static
 * helpers can also be called alone to set just one field.
 */
package com.evveria.socialdownloader.ui.downloads;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.nativeads.NativeAdsManager;

public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<NativeAdsManager> nativeAdsManagerProvider;

  private final Provider<WrapContentLinearLayoutManager> wrapContentLinearLayoutManagerProvider;

  public DownloadsFragment_MembersInjector(Provider<NativeAdsManager> nativeAdsManagerProvider,
      Provider<WrapContentLinearLayoutManager> wrapContentLinearLayoutManagerProvider) {
    this.nativeAdsManagerProvider = nativeAdsManagerProvider;
    this.wrapContentLinearLayoutManagerProvider = wrapContentLinearLayoutManagerProvider;
  }

  public static MembersInjector<DownloadsFragment> create(Provider<NativeAdsManager> nativeAdsManagerProvider,
      Provider<WrapContentLinearLayoutManager> wrapContentLinearLayoutManagerProvider) {
    return new DownloadsFragment_MembersInjector(nativeAdsManagerProvider, wrapContentLinearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    // The ads manager is requested and assigned before the layout manager. Nothing here depends on
    // that order.
    injectNativeAdsManager(instance, nativeAdsManagerProvider.get());
    injectWrapContentLinearLayoutManager(instance, wrapContentLinearLayoutManagerProvider.get());
  }

  public static void injectNativeAdsManager(DownloadsFragment instance, NativeAdsManager nativeAdsManager) {
    // Both helpers write the field directly from another class, so these fields must be at least
    // package-visible in DownloadsFragment. Values are stored unchecked, null included.
    instance.nativeAdsManager = nativeAdsManager;
  }

  public static void injectWrapContentLinearLayoutManager(DownloadsFragment instance,
      WrapContentLinearLayoutManager wrapContentLinearLayoutManager) {
    instance.wrapContentLinearLayoutManager = wrapContentLinearLayoutManager;
  }
}
