// Stands for a minifier-merged cancellable task that datastore/LambdaDispatcher kind 4 cancels,
// with an optional cause.
package tasks

interface CancelableTask {
    fun cancel(cause: Throwable?)
}
