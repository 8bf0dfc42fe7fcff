/*
 * Builds FamilyAppsViewModel instances for Dagger by pulling a GetAllFamilyAppsUseCase from its
 * provider on each get call and passing it to the constructor.
 */
package com.evveria.socialdownloader.ui.familyapps;

import javax.inject.Provider;

import app.usecase.GetAllFamilyAppsUseCase;

public final class FamilyAppsViewModel_Factory implements Provider<FamilyAppsViewModel> {
  private final Provider<GetAllFamilyAppsUseCase> getAllFamilyAppsUseCaseProvider;

  public FamilyAppsViewModel_Factory(
      Provider<GetAllFamilyAppsUseCase> getAllFamilyAppsUseCaseProvider) {
    this.getAllFamilyAppsUseCaseProvider = getAllFamilyAppsUseCaseProvider;
  }

  @Override
  public FamilyAppsViewModel get() {
    return newInstance(getAllFamilyAppsUseCaseProvider.get());
  }

  public static FamilyAppsViewModel_Factory create(
      Provider<GetAllFamilyAppsUseCase> getAllFamilyAppsUseCaseProvider) {
    return new FamilyAppsViewModel_Factory(getAllFamilyAppsUseCaseProvider);
  }

  /**
   * Lets a component construct the view model directly when it already holds the use case, without
   * going through a provider.
   */
  public static FamilyAppsViewModel newInstance(GetAllFamilyAppsUseCase getAllFamilyAppsUseCase) {
    return new FamilyAppsViewModel(getAllFamilyAppsUseCase);
  }
}
