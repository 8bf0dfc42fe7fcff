/*
 * Builds MainViewModel instances from a provider of GetUnReadMediaDownloadsNumberUseCase. Each
 * get() asks the provider for a use case and constructs a new view model, so nothing is cached
 * here; newInstance does the construction directly when a use case is already at hand.
 */
package com.evveria.socialdownloader.ui;

import javax.inject.Provider;

import app.usecase.GetUnReadMediaDownloadsNumberUseCase;

public final class MainViewModel_Factory implements Provider {
    private final Provider getUnReadMediaDownloadsNumberUseCaseProvider;

    public MainViewModel_Factory(Provider getUnReadMediaDownloadsNumberUseCaseProvider) {
        this.getUnReadMediaDownloadsNumberUseCaseProvider = getUnReadMediaDownloadsNumberUseCaseProvider;
    }

    public static MainViewModel_Factory create(Provider getUnReadMediaDownloadsNumberUseCaseProvider) {
        return new MainViewModel_Factory(getUnReadMediaDownloadsNumberUseCaseProvider);
    }

    public static MainViewModel newInstance(GetUnReadMediaDownloadsNumberUseCase getUnReadMediaDownloadsNumberUseCase) {
        return new MainViewModel(getUnReadMediaDownloadsNumberUseCase);
    }

    @Override
    public MainViewModel get() {
        return newInstance((GetUnReadMediaDownloadsNumberUseCase) getUnReadMediaDownloadsNumberUseCaseProvider.get());
    }
}
