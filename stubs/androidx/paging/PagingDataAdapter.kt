// Stand-in for AndroidX Paging's PagingDataAdapter (androidx.paging:paging-runtime), which no
// registry here serves: a RecyclerView adapter over the items that a PagingData has loaded.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var hint: (Int) -> Unit = {}
    private val pagesUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits after each presented page list has been dispatched to the adapter. */
    val onPagesUpdatedFlow: Flow<Unit> = pagesUpdated

    /** Presents the PagingData until its source is invalidated. */
    suspend fun submitData(pagingData: PagingData<T>) {
        withContext(Dispatchers.Main) { hint = pagingData.hint }
        pagingData.pages.collect { newItems ->
            withContext(Dispatchers.Main) {
                val old = items
                items = newItems
                // Diffs on the main thread; the library diffs off it.
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = old.size
                    override fun getNewListSize() = newItems.size
                    override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], newItems[n])
                    override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], newItems[n])
                }).dispatchUpdatesTo(this@PagingDataAdapter)
                pagesUpdated.tryEmit(Unit)
            }
        }
    }

    protected fun getItem(position: Int): T? {
        hint(position)
        return items.getOrNull(position)
    }

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(items)

    override fun getItemCount(): Int = items.size
}
