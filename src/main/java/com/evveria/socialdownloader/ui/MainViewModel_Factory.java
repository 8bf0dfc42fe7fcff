package com.evveria.socialdownloader.ui;

import ab.a_2;

import usecase.GetUnReadMediaDownloadsNumberUseCase;

/**
 * Builds MainViewModel, pulling its use case from the provider on every get.
 */
public final class MainViewModel_Factory implements a_2 {
    private final a_2 getUnReadMediaDownloadsNumberUseCaseProvider;

    public MainViewModel_Factory(a_2 getUnReadMediaDownloadsNumberUseCaseProvider) {
        this.getUnReadMediaDownloadsNumberUseCaseProvider = getUnReadMediaDownloadsNumberUseCaseProvider;
    }

    public static MainViewModel_Factory create(a_2 getUnReadMediaDownloadsNumberUseCaseProvider) {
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
