/*
 * Builds HistoryViewModel instances for Dagger from three use cases: reading all visited pages,
 * deleting one and deleting all. The factory keeps one provider per use case, and each get call
 * resolves all three before constructing the view model.
 */
package com.evveria.socialdownloader.ui.history;

import app.usecase.DeleteAllVisitedPagesUseCase;
import app.usecase.DeleteVisitedPageUseCase;
import app.usecase.GetAllVisitedPageUseCase;

public final class HistoryViewModel_Factory implements javax.inject.Provider<HistoryViewModel> {
  private final javax.inject.Provider<GetAllVisitedPageUseCase> getAllVisitedPageUseCaseProvider;

  private final javax.inject.Provider<DeleteVisitedPageUseCase> deleteVisitedPageUseCaseProvider;

  private final javax.inject.Provider<DeleteAllVisitedPagesUseCase> deleteAllVisitedPagesUseCaseProvider;

  public HistoryViewModel_Factory(
      javax.inject.Provider<GetAllVisitedPageUseCase> getAllVisitedPageUseCaseProvider,
      javax.inject.Provider<DeleteVisitedPageUseCase> deleteVisitedPageUseCaseProvider,
      javax.inject.Provider<DeleteAllVisitedPagesUseCase> deleteAllVisitedPagesUseCaseProvider) {
    this.getAllVisitedPageUseCaseProvider = getAllVisitedPageUseCaseProvider;
    this.deleteVisitedPageUseCaseProvider = deleteVisitedPageUseCaseProvider;
    this.deleteAllVisitedPagesUseCaseProvider = deleteAllVisitedPagesUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Providers are resolved in constructor order (get-all, delete-one, delete-all), so any side
    // effects of resolving them happen in that order on every call.
    return newInstance(getAllVisitedPageUseCaseProvider.get(), deleteVisitedPageUseCaseProvider.get(), deleteAllVisitedPagesUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(
      javax.inject.Provider<GetAllVisitedPageUseCase> getAllVisitedPageUseCaseProvider,
      javax.inject.Provider<DeleteVisitedPageUseCase> deleteVisitedPageUseCaseProvider,
      javax.inject.Provider<DeleteAllVisitedPagesUseCase> deleteAllVisitedPagesUseCaseProvider) {
    return new HistoryViewModel_Factory(getAllVisitedPageUseCaseProvider, deleteVisitedPageUseCaseProvider, deleteAllVisitedPagesUseCaseProvider);
  }

  /**
   * Lets a component construct the view model directly when it already holds all three use cases.
   */
  public static HistoryViewModel newInstance(GetAllVisitedPageUseCase getAllVisitedPageUseCase,
      DeleteVisitedPageUseCase deleteVisitedPageUseCase,
      DeleteAllVisitedPagesUseCase deleteAllVisitedPagesUseCase) {
    return new HistoryViewModel(getAllVisitedPageUseCase, deleteVisitedPageUseCase, deleteAllVisitedPagesUseCase);
  }
}
