/*
 * Builds a SQLiteCursor for a raw SQLite query callback. The four untyped arguments are cast to
 * their SQLite types, and the stored SupportSQLiteQuery binds its arguments through a QueryProgram
 * wrapping the query before the cursor is created over it.
 */
package app.database

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import framework.QueryProgram
import kotlin.jvm.internal.Lambda
import androidx.sqlite.db.SupportSQLiteQuery

class CursorFactory(
    val listener: SupportSQLiteQuery,
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val database = p1 as SQLiteDatabase?
        val driver = p2 as SQLiteCursorDriver?
        val editTable = p3 as String?
        val query = p4 as SQLiteQuery?
        val supportSQLiteQuery = QueryProgram(query!!)

        // Binding runs before the cursor is returned, so the query executes with the arguments the
        // listener supplies.
        listener.bindTo(supportSQLiteQuery)

        return SQLiteCursor(
            driver,
            editTable,
            query
        )
    }
}
