package com.evveria.socialdownloader.ui.history;

import app.usecase.DeleteAllVisitedPagesUseCase;
import app.usecase.DeleteVisitedPageUseCase;
import app.usecase.GetAllVisitedPageUseCase;

/**
 * Creates a HistoryViewModel per get() from three use case providers.
 */
public final class HistoryViewModel_Factory implements ab.a_2<HistoryViewModel> {
  private final ab.a_2<GetAllVisitedPageUseCase> getAllVisitedPageUseCaseProvider;

  private final ab.a_2<DeleteVisitedPageUseCase> deleteVisitedPageUseCaseProvider;

  private final ab.a_2<DeleteAllVisitedPagesUseCase> deleteAllVisitedPagesUseCaseProvider;

  public HistoryViewModel_Factory(
      ab.a_2<GetAllVisitedPageUseCase> getAllVisitedPageUseCaseProvider,
      ab.a_2<DeleteVisitedPageUseCase> deleteVisitedPageUseCaseProvider,
      ab.a_2<DeleteAllVisitedPagesUseCase> deleteAllVisitedPagesUseCaseProvider) {
    this.getAllVisitedPageUseCaseProvider = getAllVisitedPageUseCaseProvider;
    this.deleteVisitedPageUseCaseProvider = deleteVisitedPageUseCaseProvider;
    this.deleteAllVisitedPagesUseCaseProvider = deleteAllVisitedPagesUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Argument order must match HistoryViewModel's constructor: get-all, delete-one, delete-all;
    // all three types differ, so a swap fails to compile rather than misbinding.
    return newInstance(getAllVisitedPageUseCaseProvider.get(), deleteVisitedPageUseCaseProvider.get(), deleteAllVisitedPagesUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(
      ab.a_2<GetAllVisitedPageUseCase> getAllVisitedPageUseCaseProvider,
      ab.a_2<DeleteVisitedPageUseCase> deleteVisitedPageUseCaseProvider,
      ab.a_2<DeleteAllVisitedPagesUseCase> deleteAllVisitedPagesUseCaseProvider) {
    return new HistoryViewModel_Factory(getAllVisitedPageUseCaseProvider, deleteVisitedPageUseCaseProvider, deleteAllVisitedPagesUseCaseProvider);
  }

  /**
   * Direct construction path for callers holding instances rather than providers.
   */
  public static HistoryViewModel newInstance(GetAllVisitedPageUseCase getAllVisitedPageUseCase,
      DeleteVisitedPageUseCase deleteVisitedPageUseCase,
      DeleteAllVisitedPagesUseCase deleteAllVisitedPagesUseCase) {
    return new HistoryViewModel(getAllVisitedPageUseCase, deleteVisitedPageUseCase, deleteAllVisitedPagesUseCase);
  }
}
