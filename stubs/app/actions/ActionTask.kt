// Stands for a minifier-merged task interface that app/tasks/ActionRunner runs: a unit of work
// executed once, giving its result.
package app.actions

interface ActionTask {
    suspend fun execute(): Any?
}
