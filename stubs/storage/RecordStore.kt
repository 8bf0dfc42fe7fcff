// Stand-in for an R8-renamed store of state records: keeps each one saved.
package storage

import state.StateEntry

class RecordStore {
    @JvmField val records: MutableList<StateEntry> = ArrayList()

    fun save(entry: StateEntry) {
        synchronized(records) { records.add(entry) }
    }
}
