package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow with each value mapped by FlowSwitchCollector of the given kind.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    /**
     * Every collect starts a fresh upstream collection. Nothing is shared or cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FlowSwitchCollector(collector, kind))
    }
}
