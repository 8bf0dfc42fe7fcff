// Stand-in for Room's paging source (androidx.room:room-paging, LimitOffsetPagingSource), which no
// registry here serves, under the name the project's own pieces of it use (ConvertRowsReference,
// InvalidateReference, pageLoad): pages of a query's rows by LIMIT and OFFSET, invalidated when
// one of its tables changes.
package app.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pages a Room query's rows by LIMIT and OFFSET, counting the rows in a transaction on the first
 * load and dropping a later page as invalid if its tables changed while it was read.
 */
abstract class RowPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    val itemCount = AtomicInteger(-1)

    val observer = TablesObserver(tables, InvalidateReference(this))

    abstract fun convertRows(cursor: Cursor): List<Value>

    /**
     * Loads run on Dispatchers.IO here, whereas Room's paging source runs them on the database's
     * query executor.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            pageLoad(this@RowPagingSource, params) as LoadResult<Int, Value>
        }

    fun initialLoad(params: LoadParams<Int>): LoadResult<Int, Value> {
        db.beginTransaction()
        try {
            val count = queryItemCount()
            itemCount.set(count)
            val result = queryPage(params, count)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    fun nonInitialLoad(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value> {
        val result = queryPage(params, itemCount)
        // A change of the tables during the load makes the page stale.
        db.invalidationTracker.refreshVersionsSync()
        return if (invalid) LoadResult.Invalid() else result
    }

    private fun queryItemCount(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryPage(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset",
            sourceQuery.argCount
        )
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        val data: List<Value>
        try {
            @Suppress("UNCHECKED_CAST")
            data = ConvertRowsReference(this, 0).invoke(cursor) as List<Value>
        } finally {
            cursor.close()
            query.release()
        }
        val nextPosition = offset + data.size
        val nextKey = if (data.isEmpty() || data.size < limit || nextPosition >= itemCount) null else nextPosition
        val prevKey = if (data.isEmpty() || offset <= 0) null else offset
        return LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, itemCount - nextPosition))
    }

    /** Invalidates the source when one of its tables changes; registered once, on first load. */
    class TablesObserver(
        val tableNames: Array<out String>,
        private val onInvalidated: () -> Any?
    ) : InvalidationTracker.Observer(tableNames.toList().toTypedArray()) {
        val started = AtomicBoolean(false)

        override fun onInvalidated(tables: Set<String>) {
            onInvalidated.invoke()
        }
    }
}
