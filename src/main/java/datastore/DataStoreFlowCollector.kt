package datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class DataStoreFlowCollector(
    private val owner: DataStoreHolder,
) {
    suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        // The current state is read once, so the value checked below matches the one dropped from
        // the flow.
        val snapshot = owner.stateFlow.value as DataStoreResult<*>
        // Hand any state without data to the actor before collecting.
        if (snapshot !is DataStoreResult.Success) owner.actor.offer(DataStoreState(snapshot))
        // Skips the snapshot by identity until the state changes, so collection resumes with the
        // next new state.
        MappedFlow(owner.stateFlow.dropWhile { it === snapshot }, 0).collect(downstream)
    }
}
