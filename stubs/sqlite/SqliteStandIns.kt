// SQLite types as the project's merged lambdas name them: DatabaseConfig and DatabaseHelper stand for
// sqlite-framework's FrameworkSQLiteOpenHelper settings and its private OpenHelper, which opens
// the framework database and hands each event to the Room callback through a reused wrapper
// (sqlite-framework's FrameworkSQLiteDatabase, which the library marks internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import ui.ValueHolder

/** What a helper is opened with; inMemoryFallback puts a named file under noBackupFilesDir. */
class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val inMemoryFallback: Boolean,
    @JvmField val flag: Boolean,
) {
    @JvmField var writeAheadLogging = false
}

/** Opens the database; dbRef holds the wrapper the callback gets, flag allows data loss on recovery. */
class DatabaseHelper(
    context: Context,
    name: String?,
    @JvmField val dbRef: ValueHolder,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val flag: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {

    fun wrap(db: SQLiteDatabase): SupportSQLiteDatabase {
        val held = dbRef.value as FrameworkSQLiteDatabase?
        if (held != null && held.isDelegate(db)) return held
        return FrameworkSQLiteDatabase(db).also { dbRef.value = it }
    }

    override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrap(db))

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(wrap(db), oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onDowngrade(wrap(db), oldVersion, newVersion)

    /**
     * Calls onOpen every time; sqlite-framework's OpenHelper skips it on an open that ran a
     * migration.
     */
    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
}
