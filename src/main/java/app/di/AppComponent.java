package app.di;

import android.content.Context;

import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase;
import com.google.android.gms.internal.ads.nf;

import app.repository.SavedVideoRepository;

import checks.NullChecks;

import component.ComponentMarker;

import database.DatabaseBuilders;

import entry.SingletonEntryPoint;

import files.FileManager;

import inject.InstanceProvider;

import prefs.PreferencesSource;

import provides.ProvidesChecks;

import scope.CachingProvider;

import storage.SettingsStore;
import storage.StoreClient;

import support.TaggedContextHolder;

import work.WorkScheduler;

/**
 * Root singleton component; it owns the application-scoped providers and builds the database,
 * settings and client objects on demand.
 */
public final class AppComponent implements AppSingletonComponent, SingletonEntryPoint,
        dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.k_2, ComponentMarker {

    public final nf contextHolder;
    public final AppComponent self; //NOSONAR
    public InstanceProvider gatewayProvider;
    public InstanceProvider historyRepoProvider;
    public InstanceProvider clientProvider;
    public InstanceProvider cacheProvider;
    public InstanceProvider workerProvider;

    /**
     * Each provider is wrapped by CachingProvider so its SingletonProvider index is resolved once
     * and reused; the indices are not in field order, so keep each field paired with its index
     * when editing.
     */
    public AppComponent(nf contextHolder) {
        this.self = this;
        this.contextHolder = contextHolder;
        this.gatewayProvider = CachingProvider.wrap(new SingletonProvider(this, 0));
        this.historyRepoProvider = CachingProvider.wrap(new SingletonProvider(this, 1));
        this.clientProvider = CachingProvider.wrap(new SingletonProvider(this, 4));
        this.cacheProvider = CachingProvider.wrap(new SingletonProvider(this, 3));
        this.workerProvider = CachingProvider.wrap(new SingletonProvider(this, 2));
    }

    /**
     * Builds a new repository on every call; only the database and the worker from workerProvider
     * are shared.
     */
    public static SavedVideoRepository provideRepository(AppComponent appComponent) {
        return new SavedVideoRepository(appComponent.provideDatabase(), (WorkScheduler) appComponent.workerProvider.get(), new FileManager(ProvidesChecks.checkProvided(appComponent.contextHolder.a)));
    }

    /**
     * Returns a fresh SettingsStore each call; callers that need one shared instance must hold
     * onto it themselves.
     */
    public static SettingsStore provideWorker(AppComponent appComponent) {
        return new SettingsStore(new TaggedContextHolder(3, ProvidesChecks.checkProvided(appComponent.contextHolder.a)));
    }

    /**
     * Double use of one lock: creation of AppDatabase.instance is guarded by the
     * AppDatabase.VERSION monitor, so concurrent first calls build the database only once.
     */
    public final AppDatabase provideDatabase() {
        Context context = ProvidesChecks.checkProvided(this.contextHolder.a);
        Object obj = AppDatabase.VERSION;
        synchronized (obj) {
            if (AppDatabase.instance == null) {
                // The application context is used so the database never holds an Activity context
                // beyond its lifetime.
                Context applicationContext = context.getApplicationContext();
                NullChecks.checkNotNullExpression(applicationContext, "context.applicationContext");
                AppDatabase.instance = (AppDatabase) DatabaseBuilders.builder(
                        applicationContext, AppDatabase.class, "socialDownloader.db"
                ).build();
            }
        }
        // Read after the lock is released; the null check turns an unexpected unset instance into
        // an immediate failure.
        AppDatabase database = AppDatabase.instance;
        NullChecks.checkNotNull(database);
        return database;
    }

    /**
     * Creates a new StoreClient over preferences each call; nothing here caches it.
     */
    public final StoreClient provideClient() {
        return new StoreClient(new PreferencesSource(ProvidesChecks.checkProvided(this.contextHolder.a)));
    }
}
