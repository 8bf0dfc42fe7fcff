// Stand-ins for R8-renamed Play Core asset-pack extraction internals (not served) that
// app/runtime/DispatchRunnable and app/config/DelegatingFactory name: the extraction service with
// its session state and extractor loop, the loop's task queue, task types and handlers, the intent
// relay, and the client built from a context.
package app.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import app.messaging.TaskAdapter
import com.google.android.gms.internal.ads.b31
import diagnostics.FormatLogger
import providers.Provider
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

/** The status of each extraction session, changed only under its lock. */
class ExtractionState {
    private val statuses = SparseIntArray()

    fun withLock(task: TaskAdapter): Any? = synchronized(this) { task.call() }

    /** Takes the session's status from the bundle; true when it changed. */
    fun applyBundle(bundle: Bundle): Boolean {
        val sessionId = bundle.getInt("session_id")
        val status = bundle.getInt("status")
        val changed = statuses.indexOfKey(sessionId) < 0 || statuses.get(sessionId) != status
        statuses.put(sessionId, status)
        return changed
    }
}

class ExtractionService(@JvmField val state: ExtractionState, @JvmField val extractor: ExtractorLoop) {
    @JvmField var finished = false

    fun finish() {
        finished = true
    }
}

class ExtractionException(message: String?, @JvmField val sessionId: Int) : Exception(message)

interface SessionCallbacks {
    fun onSessionFailed(sessionId: Int)
}

class ChunkTask(sessionId: Int) : b31(sessionId)

class VerifyTask(sessionId: Int) : b31(sessionId)

class PatchTask(sessionId: Int) : b31(sessionId)

class MergeTask(sessionId: Int) : b31(sessionId)

/** A slice of a pack: its name (b), length and data. */
class SliceTask(sessionId: Int, @JvmField val b: Any?, @JvmField val length: Long, @JvmField val data: Any?) : b31(sessionId)

class CleanupTask(sessionId: Int, @JvmField val b: Any?, @JvmField val length: Long, @JvmField val data: Any?) : b31(sessionId)

/** The extraction tasks still to run, oldest first. */
class TaskQueue {
    private val tasks = ArrayDeque<b31>()

    fun add(task: b31) = synchronized(tasks) { tasks.add(task) }

    @Throws(ExtractionException::class)
    fun next(): b31? = synchronized(tasks) { tasks.poll() }
}

/** Handles one task type with the action it was made with. */
class TaskHandler<T>(private val action: (T) -> Unit) {
    fun handle(task: T) = action(task)
}

/** Told about each extracted piece: its data, name and length. */
interface ReportCallback {
    fun report(data: Any?, name: String?, length: Long)
}

class SliceHandler(@JvmField val callback: ReportCallback) {
    fun handle(task: SliceTask) = callback.report(task.data, task.b as String?, task.length)
}

class CleanupHandler(@JvmField val callback: ReportCallback) {
    fun handle(task: CleanupTask) = callback.report(task.data, task.b as String?, task.length)
}

class ExtractorLoop(
    @JvmField val sessions: Provider,
    @JvmField val taskQueue: TaskQueue,
    @JvmField val chunkHandler: TaskHandler<ChunkTask>,
    @JvmField val verifyHandler: TaskHandler<VerifyTask>,
    @JvmField val patchHandler: TaskHandler<PatchTask>,
    @JvmField val sliceHandler: SliceHandler,
    @JvmField val mergeHandler: TaskHandler<MergeTask>,
    @JvmField val cleanupHandler: CleanupHandler,
) {
    @JvmField val looping = AtomicBoolean(false)

    /** The last failure of each session. */
    @JvmField val failures = HashMap<Int, Exception>()

    fun handleFailure(sessionId: Int, error: Exception) {
        synchronized(failures) { failures[sessionId] = error }
    }

    companion object {
        @JvmField
        val LOG = FormatLogger("ExtractorLooper")
    }
}

/** Hands an intent on to its receiver, naming where it came from. */
interface IntentReceiver {
    fun deliver(origin: Context?, intent: Intent?)
}

class IntentRelay(@JvmField val receiver: IntentReceiver, @JvmField val origin: Context?)

class ClientOptions

class Client(@JvmField val context: Context, @JvmField val options: ClientOptions?)

class ClientHolder(@JvmField val client: Client, @JvmField val options: app.di.LazyRef)
