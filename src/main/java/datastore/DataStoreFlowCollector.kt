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
        // A Success snapshot is handed on at once; any other snapshot is skipped by identity until
        // the state changes, so collection resumes with the next new state.
        MappedFlow(owner.stateFlow.dropWhile { snapshot !is DataStoreResult.Success && it === snapshot }, 0).collect(downstream)
    }
}
