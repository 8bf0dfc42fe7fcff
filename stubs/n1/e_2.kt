// Stand-in for a minifier-renamed owner of a completion that datastore/LambdaDispatcher kind 5
// completes with Unit: l is the completion, b(value) completes it once.
package n1

class e_2(@JvmField val l: Completion) {
    class Completion {
        @JvmField var done = false
        @JvmField var value: Any? = null

        fun b(result: Any?) {
            if (done) return
            done = true
            value = result
        }
    }
}
