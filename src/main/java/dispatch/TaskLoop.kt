package dispatch

import buffer.RingBuffer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher

/**
 * A base class for [TaskDispatcher]s that run their own loop and keep a queue of
 * unconfined tasks.
 */
public abstract class TaskLoop : TaskDispatcher() {
    // unconfined uses are counted in the upper 32 bits, all other uses in the lower bits
    @JvmField
    var useCount: Long = INITIAL_VALUE.toLong()

    /**
     * Set by the first non-unconfined use; once set, the loop shuts down when
     * [useCount] drops to zero.
     */
    @JvmField
    var shutdownOnEmpty = false

    @JvmField
    var unconfinedQueue: RingBuffer? = null

    abstract fun thread(): Thread
    abstract fun nextTime(): Long
    abstract fun shutdown()

    open fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        DefaultTimer.scheduleResume(timeMillis, continuation)
    }

    internal fun incrementUseCount(unconfined: Boolean) {
        // One unconfined use plus one other gives 0x1_0000_0001, keeping the two counts apart.
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) shutdownOnEmpty = true
    }

    internal fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 1L shl 32 else 1L
        if (useCount > 0) return
        // While only unconfined uses have been counted, reaching zero does not shut the loop down.
        if (shutdownOnEmpty) shutdown()
    }

    internal fun enqueueUnconfined(task: Task) {
        // Capacity starts at 4 and only doubles, so masking with size - 1 wraps indexes.
        val queue = unconfinedQueue ?: RingBuffer(4).also { unconfinedQueue = it }
        val array = queue.array as Array<Any?>
        array[queue.tail] = task
        queue.tail = (queue.tail + 1) and (array.size - 1)
        // After an insert, tail meeting head means every slot is used, so the buffer grows at
        // once.
        if (queue.tail == queue.head) {
            // buffer is full: double its size, moving the elements from head onwards to the front
            val newSize = array.size shl 1
            val newArray = arrayOfNulls<Any>(newSize)
            val elements = queue.array as Array<Any?>
            // With size 4 and head 2, the new array starts a2, a3, a0, a1 and tail becomes 4.
            array.copyInto(newArray, startIndex = queue.head)
            elements.copyInto(newArray, destinationOffset = elements.size - queue.head, endIndex = queue.head)
            queue.array = newArray
            queue.head = 0
            queue.tail = array.size
        }
    }

    internal fun processUnconfinedQueue(): Boolean {
        val queue = unconfinedQueue ?: return false
        // head equal to tail means empty; the taken slot is cleared to drop its reference.
        val task = if (queue.head == queue.tail) null else (queue.array as Array<Any?>).let { array ->
            array[queue.head].also {
                array[queue.head] = null
                queue.head = (queue.head + 1) and (array.size - 1)
            } as Task
        } ?: return false
        // The task is dequeued before it runs, so tasks it enqueues go behind it.
        task?.run() ?: return false
        return true
    }

    /**
     * Whether at least one unconfined use is counted in [useCount].
     */
    internal fun isUnconfinedLoopActive(): Boolean = useCount >= 1L shl 32

    companion object {
        const val INITIAL_VALUE = 0
    }
}
