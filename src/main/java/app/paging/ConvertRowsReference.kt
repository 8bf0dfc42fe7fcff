/*
 * Wraps RowPagingSource.convertRows as a one-argument function object, so callers that take an
 * (Any?) -> Any? callback can turn a Cursor into rows.
 */
package app.paging

import android.database.Cursor
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConvertRowsReference(
    receiver: Any?,
    @JvmField val num: Int
) : FunctionReferenceImpl(
    1,
    receiver,
    RowPagingSource::class.java,
    "convertRows",
    "convertRows(Landroid/database/Cursor;)Ljava/util/List;", 0
), (Any?) -> Any? {

    fun convertCursor(cursor: Cursor): List<Any?> = when (num) {
        0 -> (receiver as RowPagingSource<*>).convertRows(cursor)
        else -> (receiver as RowPagingSource<*>).convertRows(cursor)
    }

    /**
     * Any argument that is not a Cursor throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? = convertCursor(p1 as Cursor)
}
