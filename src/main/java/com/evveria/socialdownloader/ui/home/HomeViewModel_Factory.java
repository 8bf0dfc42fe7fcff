/*
 * Builds HomeViewModel instances from five use-case providers. get() asks each provider for one
 * value and passes the values to newInstance, which calls the view model constructor, so every
 * get() yields a new view model. create() is the static entry point for wiring up the factory.
 * newInstance lets callers build the view model from values they already hold.
 */
package com.evveria.socialdownloader.ui.home;

import javax.inject.Provider;

import app.usecase.GetAllAppsAdsUseCase;
import app.usecase.GetAllFamilyAppsUseCase;
import app.usecase.GetShouldShowFamilyAppsUseCase;
import app.usecase.GetUserPlanUseCase;
import app.usecase.SetUserPlanUseCase;

public final class HomeViewModel_Factory implements Provider {
    private final Provider getAllAppsAdsUseCaseProvider;
    private final Provider getAllFamilyAppsUseCaseProvider;
    private final Provider getShouldShowFamilyAppsProvider;
    private final Provider getUserPlanUseCaseProvider;
    private final Provider setUserPlanUseCaseProvider;

    /**
     * The fields are declared in a different order from these parameters; the
     * should-show-family-apps provider comes last here and in create().
     */
    public HomeViewModel_Factory(Provider getAllAppsAdsUseCaseProvider, Provider getAllFamilyAppsUseCaseProvider, Provider getUserPlanUseCaseProvider, Provider setUserPlanUseCaseProvider, Provider getShouldShowFamilyAppsProvider) {
        this.getAllAppsAdsUseCaseProvider = getAllAppsAdsUseCaseProvider;
        this.getAllFamilyAppsUseCaseProvider = getAllFamilyAppsUseCaseProvider;
        this.getUserPlanUseCaseProvider = getUserPlanUseCaseProvider;
        this.setUserPlanUseCaseProvider = setUserPlanUseCaseProvider;
        this.getShouldShowFamilyAppsProvider = getShouldShowFamilyAppsProvider;
    }

    @Override
    public HomeViewModel get() {
        // Arguments follow the HomeViewModel constructor order: apps ads, family apps, get plan,
        // set plan, should-show family apps. Because the providers are raw, swapping two of them
        // fails only at runtime, with ClassCastException.
        return newInstance((GetAllAppsAdsUseCase) this.getAllAppsAdsUseCaseProvider.get(), (GetAllFamilyAppsUseCase) this.getAllFamilyAppsUseCaseProvider.get(), (GetUserPlanUseCase) this.getUserPlanUseCaseProvider.get(), (SetUserPlanUseCase) this.setUserPlanUseCaseProvider.get(), (GetShouldShowFamilyAppsUseCase) this.getShouldShowFamilyAppsProvider.get());
    }

    public static HomeViewModel_Factory create(Provider getAllAppsAdsUseCaseProvider, Provider getAllFamilyAppsUseCaseProvider, Provider getUserPlanUseCaseProvider, Provider setUserPlanUseCaseProvider, Provider getShouldShowFamilyAppsProvider) {
        return new HomeViewModel_Factory(getAllAppsAdsUseCaseProvider, getAllFamilyAppsUseCaseProvider, getUserPlanUseCaseProvider, setUserPlanUseCaseProvider, getShouldShowFamilyAppsProvider);
    }

    public static HomeViewModel newInstance(GetAllAppsAdsUseCase getAllAppsAdsUseCase, GetAllFamilyAppsUseCase getAllFamilyAppsUseCase, GetUserPlanUseCase getUserPlanUseCase, SetUserPlanUseCase setUserPlanUseCase, GetShouldShowFamilyAppsUseCase getShouldShowFamilyAppsUseCase) {
        return new HomeViewModel(getAllAppsAdsUseCase, getAllFamilyAppsUseCase, getUserPlanUseCase, setUserPlanUseCase, getShouldShowFamilyAppsUseCase);
    }
}
