/*
 * Fills the fields of MediaDownloaderService from the app component: three use cases built over
 * the repository, two over the settings store, and the shared Handler.
 */
package app.di;

import android.os.Handler;

import app.download.MediaDownloaderService_GeneratedInjector;
import app.usecase.DownloadVideoUseCase;
import app.usecase.IncreaseUnReadMediaDownloadsNumberUseCase;
import app.usecase.SaveNewVideoLocalUseCase;

import com.evveria.socialdownloader.services.MediaDownloaderService;

import usecase.GetSoundOnDownloadCompleteUseCase;
import usecase.GetVibrateOnDownloadCompleteUseCase;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements MediaDownloaderService_GeneratedInjector, GeneratedComponent {
    public final AppComponent singletonC;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
    }

    @Override
    public void injectMediaDownloaderService(MediaDownloaderService service) {
        // Each use case is constructed new on every call, and the repository is fetched separately
        // for each through AppComponent.provideRepository.
        service.downloadVideoUseCase = new DownloadVideoUseCase(AppComponent.provideRepository(singletonC));
        service.saveNewVideoLocalUseCase = new SaveNewVideoLocalUseCase(AppComponent.provideRepository(singletonC));
        service.getSoundOnDownloadCompleteUseCase = new GetSoundOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(singletonC));
        service.getVibrateOnDownloadCompleteUseCase = new GetVibrateOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(singletonC));
        service.increaseUnReadMediaDownloadsNumberUseCase = new IncreaseUnReadMediaDownloadsNumberUseCase(AppComponent.provideRepository(singletonC));
        // The Handler comes from the same app-wide provider that activities and fragments use.
        service.handler = (Handler) singletonC.handlerProvider.get();
    }
}
