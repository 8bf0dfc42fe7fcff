/*
 * Loads a page for a RowPagingSource, first registering its invalidation observer with the
 * database exactly once.
 */
package app.paging

import database.InvalidationRunnable
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult

suspend fun pageLoad(pager: RowPagingSource<*>, loadParams: LoadParams<Int>): LoadResult<Int, *> {
    // initialize the invalidation observer, if it hasn't already been started
    val observer = pager.observer
    val db = pager.db
    // compareAndSet lets only one caller register, even under concurrent loads.
    if (observer.started.compareAndSet(false, true)) {
        val tracker = db.invalidationTracker
        tracker.addObserver(InvalidationRunnable(tracker, observer))
    }

    val itemCount = pager.itemCount.get()
    // A count of -1 selects initialLoad; any other count goes to nonInitialLoad.
    val result = if (itemCount == -1) {
        pager.initialLoad(loadParams)
    } else {
        pager.nonInitialLoad(loadParams, itemCount)
    }

    return result
}
