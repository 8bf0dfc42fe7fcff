/*
 * Builds SettingsViewModel instances from six providers: a getter and a setter use case for each
 * of sound on download completion, vibration on download completion, and ads blocking. create()
 * only stores the providers. get() asks every provider for a value on each call and passes the
 * results positionally to newInstance, which calls the constructor. The factory caches nothing, so
 * each get() produces a new view model, and whether the use cases themselves are shared depends on
 * the providers.
 */
package com.evveria.socialdownloader.ui.setttings;

import javax.inject.Provider;

import usecase.GetAdsBlockUseCase;
import usecase.GetSoundOnDownloadCompleteUseCase;
import usecase.GetVibrateOnDownloadCompleteUseCase;
import usecase.SetAdsBlockUseCase;
import usecase.SetSoundOnDownloadCompleteUseCase;
import usecase.SetVibrateOnDownloadCompleteUseCase;

public final class SettingsViewModel_Factory implements Provider<SettingsViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get().
   */
  private final Provider<GetSoundOnDownloadCompleteUseCase> getSoundOnDownloadCompleteUseCaseProvider;

  private final Provider<SetSoundOnDownloadCompleteUseCase> setSoundOnDownloadCompleteUseCaseProvider;

  private final Provider<GetVibrateOnDownloadCompleteUseCase> getVibrateOnDownloadCompleteUseCaseProvider;

  private final Provider<SetVibrateOnDownloadCompleteUseCase> setVibrateOnDownloadCompleteUseCaseProvider;

  private final Provider<GetAdsBlockUseCase> getAdsBlockUseCaseProvider;

  private final Provider<SetAdsBlockUseCase> setAdsBlockUseCaseProvider;

  /**
   * Parameter order matches create() and the order get() uses when resolving values, one getter
   * and setter pair per setting.
   */
  public SettingsViewModel_Factory(
      Provider<GetSoundOnDownloadCompleteUseCase> getSoundOnDownloadCompleteUseCaseProvider,
      Provider<SetSoundOnDownloadCompleteUseCase> setSoundOnDownloadCompleteUseCaseProvider,
      Provider<GetVibrateOnDownloadCompleteUseCase> getVibrateOnDownloadCompleteUseCaseProvider,
      Provider<SetVibrateOnDownloadCompleteUseCase> setVibrateOnDownloadCompleteUseCaseProvider,
      Provider<GetAdsBlockUseCase> getAdsBlockUseCaseProvider,
      Provider<SetAdsBlockUseCase> setAdsBlockUseCaseProvider) {
    this.getSoundOnDownloadCompleteUseCaseProvider = getSoundOnDownloadCompleteUseCaseProvider;
    this.setSoundOnDownloadCompleteUseCaseProvider = setSoundOnDownloadCompleteUseCaseProvider;
    this.getVibrateOnDownloadCompleteUseCaseProvider = getVibrateOnDownloadCompleteUseCaseProvider;
    this.setVibrateOnDownloadCompleteUseCaseProvider = setVibrateOnDownloadCompleteUseCaseProvider;
    this.getAdsBlockUseCaseProvider = getAdsBlockUseCaseProvider;
    this.setAdsBlockUseCaseProvider = setAdsBlockUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // All six providers are resolved again on every call; if any provider fails, no view model is
    // built.
    return newInstance(getSoundOnDownloadCompleteUseCaseProvider.get(), setSoundOnDownloadCompleteUseCaseProvider.get(), getVibrateOnDownloadCompleteUseCaseProvider.get(), setVibrateOnDownloadCompleteUseCaseProvider.get(), getAdsBlockUseCaseProvider.get(), setAdsBlockUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<GetSoundOnDownloadCompleteUseCase> getSoundOnDownloadCompleteUseCaseProvider,
      Provider<SetSoundOnDownloadCompleteUseCase> setSoundOnDownloadCompleteUseCaseProvider,
      Provider<GetVibrateOnDownloadCompleteUseCase> getVibrateOnDownloadCompleteUseCaseProvider,
      Provider<SetVibrateOnDownloadCompleteUseCase> setVibrateOnDownloadCompleteUseCaseProvider,
      Provider<GetAdsBlockUseCase> getAdsBlockUseCaseProvider,
      Provider<SetAdsBlockUseCase> setAdsBlockUseCaseProvider) {
    // Wraps the given providers without resolving them, so nothing is created until get() is
    // called.
    return new SettingsViewModel_Factory(getSoundOnDownloadCompleteUseCaseProvider, setSoundOnDownloadCompleteUseCaseProvider, getVibrateOnDownloadCompleteUseCaseProvider, setVibrateOnDownloadCompleteUseCaseProvider, getAdsBlockUseCaseProvider, setAdsBlockUseCaseProvider);
  }

  /**
   * Static, so callers that already hold resolved use cases can build the view model without
   * providers.
   */
  public static SettingsViewModel newInstance(GetSoundOnDownloadCompleteUseCase getSoundOnDownloadCompleteUseCase,
      SetSoundOnDownloadCompleteUseCase setSoundOnDownloadCompleteUseCase, GetVibrateOnDownloadCompleteUseCase getVibrateOnDownloadCompleteUseCase,
      SetVibrateOnDownloadCompleteUseCase setVibrateOnDownloadCompleteUseCase, GetAdsBlockUseCase getAdsBlockUseCase, SetAdsBlockUseCase setAdsBlockUseCase) {
    return new SettingsViewModel(getSoundOnDownloadCompleteUseCase, setSoundOnDownloadCompleteUseCase, getVibrateOnDownloadCompleteUseCase, setVibrateOnDownloadCompleteUseCase, getAdsBlockUseCase, setAdsBlockUseCase);
  }
}
