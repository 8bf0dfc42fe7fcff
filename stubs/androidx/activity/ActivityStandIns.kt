// Stand-ins for two R8-renamed androidx.activity pieces that androidx/activity/SharedRunnable kinds 1 and 2 run;
// no public library has these names. k_2 is FullyDrawnReporter's report runnable (report once no
// reporter is pending), p_2 the fully-drawn executor that runs its queued runnable once.
package androidx.activity

class k_2(private val onFullyDrawn: Runnable) {
    private val lock = Any()
    @JvmField var reportPosted = false
    @JvmField var reporterCount = 0
    @JvmField var reportedFullyDrawn = false

    companion object {
        @JvmStatic
        fun a(reporter: k_2) = synchronized(reporter.lock) {
            reporter.reportPosted = false
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true
                reporter.onFullyDrawn.run()
            }
        }
    }
}

class p_2(@JvmField var pending: Runnable?) {
    fun b() {
        val runnable = pending
        pending = null
        runnable?.run()
    }
}
