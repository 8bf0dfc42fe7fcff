/*
 * Builds BrowserViewModel instances from providers of SaveNewVisitedPageUseCase and
 * GetAdsBlockUseCase. Every get() pulls one use case from each provider and constructs a fresh
 * view model, with nothing cached between calls.
 */
package com.evveria.socialdownloader.ui.browser;

import javax.inject.Provider;

import usecase.GetAdsBlockUseCase;
import usecase.SaveNewVisitedPageUseCase;

public final class BrowserViewModel_Factory implements Provider {
    private final Provider getAdsBlockUseCaseProvider;
    private final Provider saveNewVisitedPageUseCaseProvider;

    /**
     * The constructor, create and newInstance all take the visited-page use case first and the
     * ads-block one second; swapped providers would only fail at the casts in get().
     */
    public BrowserViewModel_Factory(Provider saveNewVisitedPageUseCaseProvider, Provider getAdsBlockUseCaseProvider) {
        this.saveNewVisitedPageUseCaseProvider = saveNewVisitedPageUseCaseProvider;
        this.getAdsBlockUseCaseProvider = getAdsBlockUseCaseProvider;
    }

    public static BrowserViewModel_Factory create(Provider saveNewVisitedPageUseCaseProvider, Provider getAdsBlockUseCaseProvider) {
        return new BrowserViewModel_Factory(saveNewVisitedPageUseCaseProvider, getAdsBlockUseCaseProvider);
    }

    public static BrowserViewModel newInstance(SaveNewVisitedPageUseCase saveNewVisitedPageUseCase, GetAdsBlockUseCase getAdsBlockUseCase) {
        return new BrowserViewModel(saveNewVisitedPageUseCase, getAdsBlockUseCase);
    }

    @Override
    public BrowserViewModel get() {
        return newInstance((SaveNewVisitedPageUseCase) this.saveNewVisitedPageUseCaseProvider.get(), (GetAdsBlockUseCase) this.getAdsBlockUseCaseProvider.get());
    }
}
