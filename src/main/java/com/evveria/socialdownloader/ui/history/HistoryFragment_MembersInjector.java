package com.evveria.socialdownloader.ui.history;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

/**
 * Sets the single layout manager field on HistoryFragment.
 */
public final class HistoryFragment_MembersInjector implements qa.a_2<HistoryFragment> {
  private final ab.a_2<WrapContentLinearLayoutManager> linearLayoutManagerProvider;

  public HistoryFragment_MembersInjector(
      ab.a_2<WrapContentLinearLayoutManager> linearLayoutManagerProvider) {
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static qa.a_2<HistoryFragment> create(
      ab.a_2<WrapContentLinearLayoutManager> linearLayoutManagerProvider) {
    return new HistoryFragment_MembersInjector(linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(HistoryFragment instance,
      WrapContentLinearLayoutManager linearLayoutManager) {
    // Field must stay package-visible for this direct write.
    instance.linearLayoutManager = linearLayoutManager;
  }
}
