// Stand-in for ProcessLifecycleOwner's private state as androidx/activity/SharedRunnable kind 4 (its delayed pause
// runnable) reads it: a started counter, b resumed counter, c pause sent, d stop sent, o its registry.
package androidx.lifecycle

class ProcessLifecycleState : LifecycleOwner {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val o = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = o
}
