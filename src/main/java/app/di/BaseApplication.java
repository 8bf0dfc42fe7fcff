/*
 * Application base that gets the app-wide AppComponent through Hilt's ApplicationComponentManager.
 * In onCreate it injects the SocialDownloaderApp subclass's fields before Application.onCreate
 * runs. The injection takes a StoreClient and a Firebase-backed config use case from the
 * component. It also touches the Firebase and handler singletons so they are created at startup.
 */
package app.di;

import android.app.Application;
import android.os.Handler;

import com.evveria.socialdownloader.SocialDownloaderApp;
import datasource.AppConfigRepository;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import datasource.MediaScriptsRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.usecase.GetAppConfigUseCase;

import remote.AppConfigRemoteDataSource;
import remote.MediaScriptsRemoteDataSource;
import com.google.firebase.database.FirebaseDatabase;

import common.ClientHolder;


public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * The lambda runs only when the manager first needs the component, and it passes this
     * application as the context source.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate skip injection, so the fields are assigned only once.
        if (!this.injected) {
            this.injected = true;
            AppSingletonComponent component = (AppSingletonComponent) generatedComponent();
            // Both casts assume the running application is a SocialDownloaderApp and the component
            // is an AppComponent; otherwise a ClassCastException is thrown.
            SocialDownloaderApp socialDownloaderApp = (SocialDownloaderApp) this;
            AppComponent appComponent = (AppComponent) component;
            socialDownloaderApp.getIsPremiumUserUseCase = new ClientHolder(appComponent.provideClient());
            socialDownloaderApp.getAppConfigUseCase = new GetAppConfigUseCase(
                    new AppConfigRepository(new AppConfigRemoteDataSource((FirebaseDatabase) appComponent.firebaseDatabaseProvider.get()))
            );
            new MediaScriptsRepository(
                    new MediaScriptsRemoteDataSource((FirebaseDatabase) appComponent.firebaseDatabaseProvider.get())
            );
            // Calling get() forces the DoubleCheck-cached handler to be created now rather than on
            // first use elsewhere.
            appComponent.handlerProvider.get();
        }
        // This runs after injection, so the use case fields are already set when
        // Application.onCreate proceeds.
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
