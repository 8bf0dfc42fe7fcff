package app.di;

import android.app.Application;
import android.os.Handler;

import com.evveria.socialdownloader.SocialDownloaderApp;
import com.google.android.gms.internal.measurement.l3_2;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import datasource.StartupSource;

import remote.RemoteGateway;

import storage.SettingsStore;

import wrap.ValueWrapper;

/**
 * Application base that performs field injection into SocialDownloaderApp before the platform
 * onCreate runs.
 */
public abstract class BaseApplication extends Application implements ComponentHolder {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ValueWrapper(this,15));
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes injection happen at most once even if onCreate is invoked again.
        if (!this.injected) {
            this.injected = true;
            AppSingletonComponent component = (AppSingletonComponent) generatedComponent();
            // This cast assumes the only concrete subclass is SocialDownloaderApp; any other
            // subclass fails here with ClassCastException.
            SocialDownloaderApp socialDownloaderApp = (SocialDownloaderApp) this;
            AppComponent appComponent = (AppComponent) component;
            socialDownloaderApp.settingsStore = new SettingsStore(appComponent.provideClient());
            socialDownloaderApp.appSettings = new ValueWrapper(
                    new l3_2(new l3_2((RemoteGateway) appComponent.gatewayProvider.get()))
            );
            // Constructed only for its constructor side effects; the result is not kept.
            new StartupSource(
                    new StartupSource((RemoteGateway) appComponent.gatewayProvider.get())
            );
            // Fetching this forces the cached singleton at index 1 to be created during startup.
            Handler handler = (Handler) appComponent.historyRepoProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
