/*
 * Hilt provider that builds one of eight view models, chosen by the index it was created with.
 * Each view model is wired with use cases over repositories, settings stores, preference clients
 * and Firebase-backed sources taken from the AppComponent. Every get() builds a new view model and
 * new use cases. Only what AppComponent caches is shared: the Room database and the values from
 * its DoubleCheck providers, such as the FirebaseDatabase. ViewModelComponentImpl creates one of
 * these providers per view model.
 */
package app.di;

import com.evveria.socialdownloader.ui.MainViewModel;
import com.evveria.socialdownloader.ui.browser.BrowserViewModel;
import com.evveria.socialdownloader.ui.downloads.DownloadsViewModel;
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsViewModel;
import com.evveria.socialdownloader.ui.history.HistoryViewModel;
import com.evveria.socialdownloader.ui.home.HomeViewModel;
import com.evveria.socialdownloader.ui.setttings.SettingsViewModel;
import com.evveria.socialdownloader.ui.splash.SplashViewModel;

import app.usecase.DeleteAllVisitedPagesUseCase;
import app.usecase.DeleteSavedVideoUseCase;
import app.usecase.DeleteVisitedPageUseCase;
import app.usecase.GetAllAppsAdsUseCase;
import app.usecase.GetAllFamilyAppsUseCase;
import app.usecase.GetAllSavedVideosUseCase;
import app.usecase.GetAllVisitedPageUseCase;
import usecase.GetVibrateOnDownloadCompleteUseCase;
import usecase.GetAdsBlockUseCase;
import app.usecase.GetShouldShowFamilyAppsUseCase;
import usecase.GetSoundOnDownloadCompleteUseCase;
import app.usecase.GetUnReadMediaDownloadsNumberUseCase;
import app.usecase.GetUserPlanUseCase;
import usecase.SaveNewVisitedPageUseCase;
import usecase.SetVibrateOnDownloadCompleteUseCase;
import usecase.SetAdsBlockUseCase;
import usecase.SetSoundOnDownloadCompleteUseCase;
import app.usecase.SetUnReadMediaDownloadsNumberUseCase;
import app.usecase.SetUserPlanUseCase;

import app.repository.VisitedPageRepository;

import datasource.AppsAdsSource;
import datasource.FamilyAppsSource;
import datasource.MonetizationSource;

import remote.AdsRemoteDataSource;
import remote.FamilyAppsRemoteDataSource;
import remote.MonetizationRemoteDataSource;

import usecase.GetMonetizationDataUseCase;

import javax.inject.Provider;

import com.google.firebase.database.FirebaseDatabase;


public final class SwitchingProvider2 implements Provider {

    public final ViewModelComponentImpl componentImpl;
    /**
     * Values 0 to 7 select a view model; any other value makes get() throw.
     */
    public final int index;

    public SwitchingProvider2(ViewModelComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
    }

    /**
     * Nothing is cached here, so two get() calls on one provider return two distinct view models.
     */
    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                // Visited pages are saved through a new VisitedPageRepository over the shared
                // database, and ad blocking is read from a fresh SettingsStore.
                return new BrowserViewModel(
                        new SaveNewVisitedPageUseCase(new VisitedPageRepository(this.componentImpl.appComponent.provideDatabase())),
                        new GetAdsBlockUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)));
            case 1:
                // Each of the three use cases gets its own provideRepository result, so three
                // repositories and three FileManagers exist per DownloadsViewModel.
                return new DownloadsViewModel(
                        new GetAllSavedVideosUseCase(AppComponent.provideRepository(this.componentImpl.appComponent)),
                        new DeleteSavedVideoUseCase(AppComponent.provideRepository(this.componentImpl.appComponent)),
                        new SetUnReadMediaDownloadsNumberUseCase(AppComponent.provideRepository(this.componentImpl.appComponent)));
            case 2:
                // The FirebaseDatabase is the cached singleton from firebaseDatabaseProvider, so all
                // family-app sources talk to one database.
                return new FamilyAppsViewModel(
                        new GetAllFamilyAppsUseCase(
                                new FamilyAppsSource(new FamilyAppsRemoteDataSource((FirebaseDatabase) this.componentImpl.appComponent.firebaseDatabaseProvider.get()))));
            case 3:
                // Each history use case wraps its own VisitedPageRepository, and all three reach
                // the one database from provideDatabase.
                return new HistoryViewModel(
                        new GetAllVisitedPageUseCase(new VisitedPageRepository(this.componentImpl.appComponent.provideDatabase())),
                        new DeleteVisitedPageUseCase(new VisitedPageRepository(this.componentImpl.appComponent.provideDatabase())),
                        new DeleteAllVisitedPagesUseCase(new VisitedPageRepository(this.componentImpl.appComponent.provideDatabase())));
            case 4:
                // Home builds two separate FamilyAppsSource instances, one for the list and one
                // for the show flag, and two separate StoreClients for reading and writing the
                // plan.
                return new HomeViewModel(
                        new GetAllAppsAdsUseCase(new AppsAdsSource(new AdsRemoteDataSource((FirebaseDatabase) this.componentImpl.appComponent.firebaseDatabaseProvider.get()))),
                        new GetAllFamilyAppsUseCase(
                                new FamilyAppsSource(new FamilyAppsRemoteDataSource((FirebaseDatabase) this.componentImpl.appComponent.firebaseDatabaseProvider.get()))),
                        new GetUserPlanUseCase(this.componentImpl.appComponent.provideClient()),
                        new SetUserPlanUseCase(this.componentImpl.appComponent.provideClient()),
                        new GetShouldShowFamilyAppsUseCase(
                                new FamilyAppsSource(new FamilyAppsRemoteDataSource((FirebaseDatabase) this.componentImpl.appComponent.firebaseDatabaseProvider.get()))));
            case 5:
                return new MainViewModel(new GetUnReadMediaDownloadsNumberUseCase(AppComponent.provideRepository(this.componentImpl.appComponent)));
            case 6:
                // The six settings use cases each get their own SettingsStore, and all of them
                // read and write through the same application context.
                return new SettingsViewModel(
                        new GetSoundOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)),
                        new SetSoundOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)),
                        new GetVibrateOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)),
                        new SetVibrateOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)),
                        new GetAdsBlockUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)),
                        new SetAdsBlockUseCase(AppComponent.provideSettingsStore(this.componentImpl.appComponent)));
            case 7:
                // Splash reads the monetization data through its own source over the gateway.
                return new SplashViewModel(
                        new GetMonetizationDataUseCase(new MonetizationSource(new MonetizationRemoteDataSource((FirebaseDatabase) this.componentImpl.appComponent.firebaseDatabaseProvider.get()))),
                        new SetUserPlanUseCase(this.componentImpl.appComponent.provideClient()));
            default:
                // An index outside 0 to 7 is a wiring error, and the index is used as the error
                // message.
                throw new AssertionError(this.index);
        }
    }
}
