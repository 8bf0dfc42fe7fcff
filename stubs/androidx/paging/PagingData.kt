// Stand-in for AndroidX Paging's PagingData (androidx.paging:paging-common), which no registry
// here serves: the items of one generation of a paging source, as a flow of the lists loaded so
// far that ends when the source is invalidated, and a hint that asks for more near the end.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map as mapFlow

class PagingData<T : Any> internal constructor(
    internal val pages: Flow<List<T>>,
    internal val hint: (Int) -> Unit
)

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(pages.mapFlow { items -> items.map { transform(it) } }, hint)
