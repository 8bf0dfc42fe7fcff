/*
 * Concrete Room database behind AppDatabase, covering two tables, visited_page and saved_video.
 * While the database is built, createOpenHelper supplies the SQLite helper and
 * createInvalidationTracker registers both tables for change notifications. The DAO getters then
 * hand out one lazily built DAO per table, each bound to this database instance. clearAllTables
 * empties both tables in one transaction and then compacts the file. No auto-migrations or
 * auto-migration specs are declared.
 */
package com.evveria.socialdownloader.data.datasource.local.database.db;

import com.evveria.socialdownloader.data.datasource.local.database.dao.SavedVideoDao;
import com.evveria.socialdownloader.data.datasource.local.database.dao.SavedVideoDao_Impl;
import com.evveria.socialdownloader.data.datasource.local.database.dao.VisitedPageDao;
import com.evveria.socialdownloader.data.datasource.local.database.dao.VisitedPageDao_Impl;

import helper.OpenHelperDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;


public final class AppDatabase_Impl extends AppDatabase {
    // Set to zero in the static initializer.
    public static final int ZERO;
    /**
     * Each DAO field stays null until its getter first runs; volatile lets the unlocked null check
     * in the getter see an instance fully published by another thread.
     */
    public volatile VisitedPageDao_Impl _visitedPageDao = null;
    public volatile SavedVideoDao_Impl _savedVideoDao = null;

    static {
        ZERO = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views to track, so only
        // the two named tables raise change notifications; a new table must be added to this list
        // before observers hear about it.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "visited_page", "saved_video");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a fresh empty list on each call: no automatic migrations are registered.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports needing, so
        // Room can check that those converters were supplied when the database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(VisitedPageDao.class, VisitedPageDao_Impl.getRequiredConverters());
        hashMap.put(SavedVideoDao.class, SavedVideoDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final VisitedPageDao getVisitedPageDao() {
        VisitedPageDao_Impl visitedPageDao_Impl;
        // Fast path: once the DAO is built it is returned without taking the lock.
        if (this._visitedPageDao != null) {
            return this._visitedPageDao;
        }
        // Re-check under the lock so two threads racing past the first check still create only one
        // DAO; for example, thread A builds it and thread B then finds it non-null and reuses it.
        synchronized (this) {
            if (this._visitedPageDao == null) {
                this._visitedPageDao = new VisitedPageDao_Impl(this);
            }
            visitedPageDao_Impl = this._visitedPageDao;
        }
        return visitedPageDao_Impl;
    }

    @Override
    public final SavedVideoDao getSavedVideoDao() {
        SavedVideoDao_Impl savedVideoDao_Impl;
        // Same double-checked scheme as the visited-page getter, so one SavedVideoDao_Impl serves
        // this database.
        if (this._savedVideoDao != null) {
            return this._savedVideoDao;
        }
        synchronized (this) {
            if (this._savedVideoDao == null) {
                this._savedVideoDao = new SavedVideoDao_Impl(this);
            }
            savedVideoDao_Impl = this._savedVideoDao;
        }
        return savedVideoDao_Impl;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room's open callback wraps a delegate bound to this database; the factory from the
        // configuration then builds the actual SQLite helper around that callback.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1, 1), "afab208451e0178cd1e0bfa88d8d8203", "24d1ad65af3dba11773392bb196a5e83");
        // Fails fast with an exception if the configuration carries no context, before the helper
        // configuration is built.
        Intrinsics.checkNotNullParameter(configuration.context, "context");
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback, false, false);
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, because
        // the deletes and VACUUM below block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if a
            // delete throws, neither is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `saved_video`");
            database.execSQL("DELETE FROM `visited_page`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction always runs here; if setTransactionSuccessful was not reached, it
            // discards the deletes.
            super.endTransaction();
            // A full WAL checkpoint writes the deletions into the main database file before
            // compaction; the returned cursor is closed at once.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is still open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the open helper's delegate when the database opens: keeps it and starts the
     * invalidation tracker on it.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase database) {
        this.mDatabase = database;
        internalInitInvalidationTracker(database);
    }
}
