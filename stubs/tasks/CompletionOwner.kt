// Stand-in for the owner of a completion that datastore/LambdaDispatcher kind 5 completes with Unit:
// completion is the completion, complete(value) completes it once.
package tasks

class CompletionOwner(@JvmField val completion: Completion) {
    class Completion {
        @JvmField var done = false
        @JvmField var value: Any? = null

        fun complete(result: Any?) {
            if (done) return
            done = true
            value = result
        }
    }
}
