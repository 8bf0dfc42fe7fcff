// Stand-ins for two private androidx.activity pieces that androidx/activity/SharedRunnable kinds 1 and 2 run;
// FullyDrawnReportRunner is FullyDrawnReporter's report runnable (report once no
// reporter is pending), ReportFullyDrawnExecutor the fully-drawn executor that runs its queued runnable once.
package androidx.activity

class FullyDrawnReportRunner(private val onFullyDrawn: Runnable) {
    private val lock = Any()
    @JvmField var reportPosted = false
    @JvmField var reporterCount = 0
    @JvmField var reportedFullyDrawn = false

    companion object {
        @JvmStatic
        fun report(reporter: FullyDrawnReportRunner) = synchronized(reporter.lock) {
            reporter.reportPosted = false
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true
                reporter.onFullyDrawn.run()
            }
        }
    }
}

class ReportFullyDrawnExecutor(@JvmField var pending: Runnable?) {
    fun runPending() {
        val runnable = pending
        pending = null
        runnable?.run()
    }
}
