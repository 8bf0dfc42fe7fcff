// Stand-in for a minifier-merged piece of AndroidX DataStore (the internal state of
// SingleProcessDataStore), named here as the project's files name it; no public library holds it.
package datastore

sealed class DataStoreResult<out T> {
    class Success<T>(val value: T) : DataStoreResult<T>()
    class Failure(val error: Throwable) : DataStoreResult<Nothing>()
    class ReadFailure(val error: Throwable) : DataStoreResult<Nothing>()
    object Other : DataStoreResult<Nothing>()
}
