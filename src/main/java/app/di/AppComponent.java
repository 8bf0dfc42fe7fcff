package app.di;

import android.content.Context;

import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.repository.SavedVideoRepository;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponent;

import androidx.room.Room;

import files.FileManager;

import javax.inject.Provider;

import prefs.PreferencesSource;

import dagger.internal.DoubleCheck;

import storage.SettingsStore;
import storage.StoreClient;

import support.TaggedContextHolder;

import api.DownloadService;

/**
 * Root singleton component; it owns the application-scoped providers and builds the database,
 * settings and client objects on demand.
 */
public final class AppComponent implements AppSingletonComponent,
        GeneratedComponent {

    public final ApplicationContextModule contextHolder;
    public final AppComponent self; //NOSONAR
    public Provider gatewayProvider;
    public Provider historyRepoProvider;
    public Provider clientProvider;
    public Provider cacheProvider;
    public Provider workerProvider;

    /**
     * Each provider is wrapped by CachingProvider so its SingletonProvider index is resolved once
     * and reused; the indices are not in field order, so keep each field paired with its index
     * when editing.
     */
    public AppComponent(ApplicationContextModule contextHolder) {
        this.self = this;
        this.contextHolder = contextHolder;
        this.gatewayProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.historyRepoProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.clientProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.cacheProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.workerProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
    }

    /**
     * Builds a new repository on every call; only the database and the worker from workerProvider
     * are shared.
     */
    public static SavedVideoRepository provideRepository(AppComponent appComponent) {
        return new SavedVideoRepository(appComponent.provideDatabase(), (DownloadService) appComponent.workerProvider.get(), new FileManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder)));
    }

    /**
     * Returns a fresh SettingsStore each call; callers that need one shared instance must hold
     * onto it themselves.
     */
    public static SettingsStore provideWorker(AppComponent appComponent) {
        return new SettingsStore(new TaggedContextHolder(3, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder)));
    }

    /**
     * Double use of one lock: creation of AppDatabase.instance is guarded by the
     * AppDatabase.VERSION monitor, so concurrent first calls build the database only once.
     */
    public final AppDatabase provideDatabase() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder);
        Object obj = AppDatabase.VERSION;
        synchronized (obj) {
            if (AppDatabase.instance == null) {
                // The application context is used so the database never holds an Activity context
                // beyond its lifetime.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                AppDatabase.instance = (AppDatabase) Room.databaseBuilder(
                        applicationContext, AppDatabase.class, "socialDownloader.db"
                ).build();
            }
        }
        // Read after the lock is released; the null check turns an unexpected unset instance into
        // an immediate failure.
        AppDatabase database = AppDatabase.instance;
        Intrinsics.checkNotNull(database);
        return database;
    }

    /**
     * Creates a new StoreClient over preferences each call; nothing here caches it.
     */
    public final StoreClient provideClient() {
        return new StoreClient(new PreferencesSource(ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder)));
    }
}
