// Stand-ins for minifier-merged interfaces that the app/tasks runners call: something that loads
// its data, and a value source that can provide its value and save it.
package app.contracts

interface Loadable {
    suspend fun load(): Any?
}

interface ValueSource {
    suspend fun provide(): Any?
    suspend fun save(): Any?
}
