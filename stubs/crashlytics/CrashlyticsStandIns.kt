// Stand-ins for Firebase Crashlytics internals (Crashlytics is not served): the breadcrumb handler of
// a crash reporter, the reporter with its start time and worker, the worker's queue, and the task
// that writes one log message with its time.
package crashlytics

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

class CrashWorker(@JvmField val queue: ExecutorService) {
    /** The log lines written so far, each "time message". */
    @JvmField val log: MutableList<String> = CopyOnWriteArrayList()
}

class CrashReporter(@JvmField val startTime: Long, @JvmField val worker: CrashWorker)

class BreadcrumbHandler(@JvmField val reporter: CrashReporter)

class LogMessageTask(private val worker: CrashWorker, private val timestamp: Long, private val message: String) : Runnable {
    override fun run() {
        worker.log.add("$timestamp $message")
    }
}
