/*
 * Fills a FamilyAppsFragment's layout manager and adapter fields from two Dagger providers. The
 * constructor or create captures the providers, and injectMembers then asks each for an instance
 * and hands it to the static setters, which write the fragment's fields directly.
 */
package com.evveria.socialdownloader.ui.familyapps;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

import dagger.MembersInjector;

public final class FamilyAppsFragment_MembersInjector implements MembersInjector<FamilyAppsFragment> {
  private final javax.inject.Provider<WrapContentLinearLayoutManager> linearLayoutManagerProvider;

  private final javax.inject.Provider<FamilyAppsAdapter> familyAppsAdapterProvider;

  public FamilyAppsFragment_MembersInjector(
      javax.inject.Provider<WrapContentLinearLayoutManager> linearLayoutManagerProvider,
      javax.inject.Provider<FamilyAppsAdapter> familyAppsAdapterProvider) {
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.familyAppsAdapterProvider = familyAppsAdapterProvider;
  }

  public static MembersInjector<FamilyAppsFragment> create(
      javax.inject.Provider<WrapContentLinearLayoutManager> linearLayoutManagerProvider,
      javax.inject.Provider<FamilyAppsAdapter> familyAppsAdapterProvider) {
    return new FamilyAppsFragment_MembersInjector(linearLayoutManagerProvider, familyAppsAdapterProvider);
  }

  @Override
  public void injectMembers(FamilyAppsFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a fresh or shared instance
    // depends on how they are scoped; the layout manager is set before the adapter.
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectFamilyAppsAdapter(instance, familyAppsAdapterProvider.get());
  }

  /**
   * Static, so a component can set this field without building an injector.
   */
  public static void injectLinearLayoutManager(FamilyAppsFragment instance,
      WrapContentLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectFamilyAppsAdapter(FamilyAppsFragment instance,
      FamilyAppsAdapter familyAppsAdapter) {
    instance.familyAppsAdapter = familyAppsAdapter;
  }
}
