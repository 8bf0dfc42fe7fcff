// Stand-in for AndroidX Paging's PagingData (androidx.paging:paging-common), which no registry
// here serves: the items of one generation of a paging source, as a flow of the lists loaded so
// far that ends when the source is invalidated, and a hint that asks for more near the end.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.map as mapFlow

class PagingData<T : Any> internal constructor(
    internal val pages: Flow<List<T>>,
    internal val hint: (Int) -> Unit
)

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(pages.mapFlow { items -> items.map { transform(it) } }, hint)

/**
 * Shares the latest generation in [scope], its pages too, so a collector that comes back gets the
 * items loaded so far instead of a new generation. A null ends a generation's shared pages.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    mapFlow { data ->
        val pages = data.pages.mapFlow<List<T>, List<T>?> { it }.onCompletion { emit(null) }
            .shareIn(scope, SharingStarted.Lazily, 1)
        PagingData(pages.takeWhile { it != null }.mapFlow { it!! }, data.hint)
    }.shareIn(scope, SharingStarted.Lazily, 1)
