/*
 * Holds the app-wide dependencies for the Hilt singleton component. The constructor wraps five
 * SingletonProvider instances in DoubleCheck, so each value is built on first get() and then
 * reused. The provide methods build new objects from the application context on every call. The
 * Room database is the exception: it is shared through the static AppDatabase.instance. The
 * builders hand out activity-retained and service components that point back to this component,
 * and view model providers reach the provide methods through it.
 */
package app.di;

import android.app.Service;
import android.content.Context;

import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.repository.SavedVideoRepository;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.room.Room;

import files.FileManager;

import javax.inject.Provider;

import prefs.PreferencesSource;

import dagger.internal.DoubleCheck;

import storage.SettingsStore;
import storage.StoreClient;

import support.TaggedContextHolder;

import api.DownloadService;

public final class AppComponent implements AppSingletonComponent,
        GeneratedComponent {

    public final ApplicationContextModule contextHolder;
    /**
     * Set to this instance first in the constructor, before any provider is created.
     */
    public final AppComponent self; //NOSONAR
    public Provider firebaseDatabaseProvider;
    public Provider handlerProvider;
    public Provider okHttpClientProvider;
    public Provider retrofitProvider;
    public Provider downloadServiceProvider;

    public AppComponent(ApplicationContextModule contextHolder) {
        this.self = this;
        this.contextHolder = contextHolder;
        // DoubleCheck creates nothing here; each value is built lazily on the first get(). The
        // SingletonProvider indices 0 to 4 are each used once but assigned out of numeric order,
        // so match a field to its index by the call, not by its position.
        this.firebaseDatabaseProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.handlerProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.downloadServiceProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
    }

    /**
     * Builds a new repository on every call; only the database and the download service from downloadServiceProvider
     * are shared.
     */
    public static SavedVideoRepository provideRepository(AppComponent appComponent) {
        // provideDatabase runs on each call, so the first repository built may be the one that
        // creates the Room database.
        return new SavedVideoRepository(appComponent.provideDatabase(), (DownloadService) appComponent.downloadServiceProvider.get(), new FileManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder)));
    }

    public static SettingsStore provideSettingsStore(AppComponent appComponent) {
        // Each call makes a new holder and store over the same application context, so callers
        // such as the settings use cases never share a SettingsStore object.
        return new SettingsStore(new TaggedContextHolder(3, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder)));
    }

    /**
     * Double use of one lock: creation of AppDatabase.instance is guarded by the
     * AppDatabase.Companion monitor, so concurrent first calls build the database only once.
     */
    public final AppDatabase provideDatabase() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder);
        synchronized (AppDatabase.Companion) {
            // The null test sits inside the lock, so a thread that waited on the lock sees the
            // instance the first thread built and skips the build.
            if (AppDatabase.instance == null) {
                // The application context is taken again before Room gets it, so the long-lived
                // database is tied to the application and not to the context passed in.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                AppDatabase.instance = (AppDatabase) Room.databaseBuilder(
                        applicationContext, AppDatabase.class, "socialDownloader.db"
                ).build();
            }
        }
        // The field is read after leaving the lock, and checkNotNull turns a null instance into an
        // exception instead of returning null.
        AppDatabase database = AppDatabase.instance;
        Intrinsics.checkNotNull(database);
        return database;
    }

    /**
     * Each call returns a new builder. The holder given to savedStateHandleHolder is copied onto
     * the component in build() and stays null if that setter was never called.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder savedStateHandleHolder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.savedStateHandleHolder = holder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                ActivityRetainedComponentImpl component = new ActivityRetainedComponentImpl(AppComponent.this);
                component.savedStateHandleHolder = savedStateHandleHolder;
                return component;
            }
        };
    }

    /** No module disables Hilt's fragment getContext() fix. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /**
     * The Service passed to service() is discarded, and each build() returns a new
     * ServiceComponentImpl linked only to this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponentImpl(AppComponent.this);
            }
        };
    }

    /**
     * Builds a new StoreClient over a new PreferencesSource on each call. BaseApplication and each
     * view model that asks for one therefore get separate clients over the same context.
     */
    public final StoreClient provideClient() {
        return new StoreClient(new PreferencesSource(ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder)));
    }
}
