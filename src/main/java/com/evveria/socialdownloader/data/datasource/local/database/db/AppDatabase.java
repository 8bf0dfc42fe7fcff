/*
 * Declares the Room database type that exposes two DAOs, one for visited pages and one for saved
 * videos; AppDatabase_Impl supplies the concrete accessors, tables and open helper.
 */
package com.evveria.socialdownloader.data.datasource.local.database.db;

import com.evveria.socialdownloader.data.datasource.local.database.dao.SavedVideoDao;
import com.evveria.socialdownloader.data.datasource.local.database.dao.VisitedPageDao;

import companion.AppDatabaseCompanion;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion(7, 0);

    public abstract VisitedPageDao getVisitedPageDao();

    public abstract SavedVideoDao getSavedVideoDao();
}
