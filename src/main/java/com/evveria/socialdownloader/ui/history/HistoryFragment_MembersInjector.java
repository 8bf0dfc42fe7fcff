/*
 * Sets a HistoryFragment's layout manager field from one Dagger provider. The constructor or
 * create stores the provider, and injectMembers fetches an instance and writes it through the
 * static setter, which assigns the fragment's field directly.
 */
package com.evveria.socialdownloader.ui.history;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

public final class HistoryFragment_MembersInjector implements dagger.MembersInjector<HistoryFragment> {
  private final javax.inject.Provider<WrapContentLinearLayoutManager> linearLayoutManagerProvider;

  public HistoryFragment_MembersInjector(
      javax.inject.Provider<WrapContentLinearLayoutManager> linearLayoutManagerProvider) {
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static dagger.MembersInjector<HistoryFragment> create(
      javax.inject.Provider<WrapContentLinearLayoutManager> linearLayoutManagerProvider) {
    return new HistoryFragment_MembersInjector(linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A new get call on each injection; any sharing depends on how the provider is scoped.
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(HistoryFragment instance,
      WrapContentLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
