// Stand-in for AndroidX Paging's PagingData (androidx.paging:paging-common), which no registry
// here serves: the items loaded so far, as a flow of lists.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map as mapFlow

class PagingData<T : Any>(internal val pages: Flow<List<T>>)

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(pages.mapFlow { items -> items.map { transform(it) } })
