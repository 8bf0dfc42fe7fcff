// Stand-in for a minifier-renamed piece of Room (InvalidationTracker's weak observer), named as
// the project's files name it; no public library holds it under this name. It passes the
// tracker's notices to the paging source's observer while that is still reachable, and removes
// itself once it is not.
package database

import app.paging.RowPagingSource
import androidx.room.InvalidationTracker
import java.lang.ref.WeakReference

class InvalidationRunnable(
    private val tracker: InvalidationTracker,
    delegate: RowPagingSource.TablesObserver
) : InvalidationTracker.Observer(delegate.tableNames.toList().toTypedArray()) {
    private val delegateRef = WeakReference(delegate)

    override fun onInvalidated(tables: Set<String>) {
        val delegate = delegateRef.get()
        if (delegate == null) tracker.removeObserver(this) else delegate.onInvalidated(tables)
    }
}
