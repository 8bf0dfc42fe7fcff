/*
 * Room calls this delegate while opening the database. createAllTables builds both tables and the
 * master table on a fresh file, and dropAllTables removes the two data tables when Room rebuilds
 * the schema. onValidateSchema compares the on-disk layout with the expected one; it checks
 * saved_video first and returns that failure without looking at visited_page.
 */
package helper;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the saved_video and visited_page tables of the database.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;
    public final int kind;

    public OpenHelperDelegate(AppDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `local_path` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `visited_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `visit_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash that Room checks on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afab208451e0178cd1e0bfa88d8d8203')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `saved_video`");
        db.execSQL("DROP TABLE IF EXISTS `visited_page`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration runs; no FTS tables are created here.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        RoomOpenHelper.ValidationResult savedVideo = validate(db, "saved_video", "name", "url", "local_path");
        if (!savedVideo.isValid) {
            return savedVideo;
        }
        return validate(db, "visited_page", "title", "link", "visit_date");
    }

    /**
     * Builds the expected TableInfo and compares it with the one read from the file. id is the
     * INTEGER primary key at position 1, and each named column is not null and outside the key. No
     * foreign keys or indices are expected.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String... columns) {
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>();
        expectedColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String column : columns) {
            // Only visit_date is INTEGER. For example, visited_page expects title TEXT, link TEXT
            // and visit_date INTEGER.
            String type = column.equals("visit_date") ? "INTEGER" : "TEXT";
            expectedColumns.put(column, new TableInfo.Column(column, type, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        TableInfo expected = new TableInfo(table, expectedColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, table);
        // Any difference in columns, types, nullability or key position fails, and the message
        // carries both layouts side by side.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
