// Stand-in for AndroidX Paging's Pager (androidx.paging:paging-common), which no registry here
// serves: a PagingData for each source that the factory gives; a new one follows each
// invalidation. Pages load in order from the start, the next one when the hint comes near the
// end of what is loaded.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            val requests = Channel<Unit>(Channel.CONFLATED)
            var loaded = 0
            val pages = channelFlow {
                launch {
                    invalidated.await()
                    this@channelFlow.channel.close()
                }
                val items = ArrayList<Value>()
                var params: PagingSource.LoadParams<Key> =
                    PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
                while (true) {
                    val result = source.load(params)
                    if (result is PagingSource.LoadResult.Invalid) {
                        source.invalidate()
                        break
                    }
                    // An Error silently ends this generation's loading; the library exposes it as
                    // a load state that can be retried.
                    if (result !is PagingSource.LoadResult.Page) break
                    items.addAll(result.data)
                    loaded = items.size
                    // An invalidation may close the pages while this load ran: that generation ends.
                    try {
                        send(items.toList())
                    } catch (e: ClosedSendChannelException) {
                        break
                    }
                    // Previous keys are never loaded; the library also prepends.
                    val next = result.nextKey ?: break
                    requests.receive()
                    params = PagingSource.LoadParams.Append(next, config.pageSize, config.enablePlaceholders)
                }
                invalidated.await()
            }
            // The hint holds the source, so an adapter that presents this generation keeps it (and
            // any observer that it alone holds) from being collected.
            emit(PagingData(pages) { index ->
                if (!source.invalid && index >= loaded - config.prefetchDistance) requests.trySend(Unit)
            })
            invalidated.await()
        }
    }
}
