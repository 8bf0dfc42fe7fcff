/*
 * Builds SplashViewModel from a monetization-data use case and a user-plan use case. create() only
 * stores the providers, and get() resolves both on every call before handing them to newInstance,
 * so each call produces a new view model.
 */
package com.evveria.socialdownloader.ui.splash;

import javax.inject.Provider;

import usecase.GetMonetizationDataUseCase;
import app.usecase.SetUserPlanUseCase;

public final class SplashViewModel_Factory implements Provider<SplashViewModel> {
  private final Provider<GetMonetizationDataUseCase> getMonetizationDataUseCaseProvider;

  private final Provider<SetUserPlanUseCase> setUserPlanUseCaseProvider;

  public SplashViewModel_Factory(Provider<GetMonetizationDataUseCase> getMonetizationDataUseCaseProvider,
      Provider<SetUserPlanUseCase> setUserPlanUseCaseProvider) {
    this.getMonetizationDataUseCaseProvider = getMonetizationDataUseCaseProvider;
    this.setUserPlanUseCaseProvider = setUserPlanUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(getMonetizationDataUseCaseProvider.get(), setUserPlanUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetMonetizationDataUseCase> getMonetizationDataUseCaseProvider,
      Provider<SetUserPlanUseCase> setUserPlanUseCaseProvider) {
    return new SplashViewModel_Factory(getMonetizationDataUseCaseProvider, setUserPlanUseCaseProvider);
  }

  /**
   * Static, so callers that already hold resolved use cases can construct the view model without
   * going through providers.
   */
  public static SplashViewModel newInstance(GetMonetizationDataUseCase getMonetizationDataUseCase,
      SetUserPlanUseCase setUserPlanUseCase) {
    return new SplashViewModel(getMonetizationDataUseCase, setUserPlanUseCase);
  }
}
