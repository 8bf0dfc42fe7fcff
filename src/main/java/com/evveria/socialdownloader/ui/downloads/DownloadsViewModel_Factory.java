/*
 * Builds DownloadsViewModel instances for Dagger from three use cases. Their Providers are stored
 * at construction, either directly or through the static create. Each get call asks every Provider
 * for a value and passes the three to newInstance, which calls the DownloadsViewModel constructor.
 * Callers that already hold the use cases can call newInstance directly and skip the Providers.
 */
package com.evveria.socialdownloader.ui.downloads;

import javax.inject.Provider;

import app.usecase.DeleteSavedVideoUseCase;
import app.usecase.GetAllSavedVideosUseCase;
import app.usecase.SetUnReadMediaDownloadsNumberUseCase;

public final class DownloadsViewModel_Factory implements Provider<DownloadsViewModel> {
  private final Provider<GetAllSavedVideosUseCase> getAllSavedVideosUseCaseProvider;

  private final Provider<DeleteSavedVideoUseCase> deleteSavedVideoUseCaseProvider;

  private final Provider<SetUnReadMediaDownloadsNumberUseCase> setUnReadMediaDownloadsNumberUseCaseProvider;

  public DownloadsViewModel_Factory(
      Provider<GetAllSavedVideosUseCase> getAllSavedVideosUseCaseProvider,
      Provider<DeleteSavedVideoUseCase> deleteSavedVideoUseCaseProvider,
      Provider<SetUnReadMediaDownloadsNumberUseCase> setUnReadMediaDownloadsNumberUseCaseProvider) {
    this.getAllSavedVideosUseCaseProvider = getAllSavedVideosUseCaseProvider;
    this.deleteSavedVideoUseCaseProvider = deleteSavedVideoUseCaseProvider;
    this.setUnReadMediaDownloadsNumberUseCaseProvider = setUnReadMediaDownloadsNumberUseCaseProvider;
  }

  @Override
  public DownloadsViewModel get() {
    // Every call builds a new view model and requests each use case anew. The arguments must stay
    // in constructor order: GetAllSavedVideosUseCase, then DeleteSavedVideoUseCase, then
    // SetUnReadMediaDownloadsNumberUseCase.
    return newInstance(getAllSavedVideosUseCaseProvider.get(), deleteSavedVideoUseCaseProvider.get(), setUnReadMediaDownloadsNumberUseCaseProvider.get());
  }

  public static DownloadsViewModel_Factory create(
      Provider<GetAllSavedVideosUseCase> getAllSavedVideosUseCaseProvider,
      Provider<DeleteSavedVideoUseCase> deleteSavedVideoUseCaseProvider,
      Provider<SetUnReadMediaDownloadsNumberUseCase> setUnReadMediaDownloadsNumberUseCaseProvider) {
    return new DownloadsViewModel_Factory(getAllSavedVideosUseCaseProvider, deleteSavedVideoUseCaseProvider, setUnReadMediaDownloadsNumberUseCaseProvider);
  }

  public static DownloadsViewModel newInstance(GetAllSavedVideosUseCase getAllSavedVideosUseCase,
      DeleteSavedVideoUseCase deleteSavedVideoUseCase,
      SetUnReadMediaDownloadsNumberUseCase setUnReadMediaDownloadsNumberUseCase) {
    // The arguments reach the constructor unchanged, and no null checks are made here.
    return new DownloadsViewModel(getAllSavedVideosUseCase, deleteSavedVideoUseCase, setUnReadMediaDownloadsNumberUseCase);
  }
}
