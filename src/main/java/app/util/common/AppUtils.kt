/*
 * Shared helpers. They cover sentinel symbols and lookup arrays, runtime-style cast and arity
 * checks that all fail through throwClassCast, and routing of coroutine exceptions with
 * undispatched execution. Other helpers turn integer codes into scheduling values, decode a stored
 * URI trigger set and read a whole stream. readAllBytes fills a deque of growing chunks and hands
 * it to concatenateChunks, which consumes the deque. The only mutable state is
 * alertDependenciesInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util.common

import app.alarm.AlarmManagerHolder
import app.alerts.AlertDependencies
import app.checks.RuntimeChecks
import app.work.UriTrigger
import com.google.android.gms.internal.ads.eq0
import com.google.android.gms.internal.ads.ma0
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.AbstractCollection
import java.util.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.internal.IMPLEMENTATIONS
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.internal.handleUncaughtCoroutineException as handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.unboxState

object AppUtils {
    val UNINITIALIZED: Symbol = Symbol("UNINITIALIZED")

    /**
     * Entries line up by index with reservedUserProperties, for example "_fot" with
     * "first_open_time". As a result "_sno" and "_sid" each appear twice, once matching the ga_
     * session names and once the plain session names.
     */
    val shortParamNames: Array<String> = arrayOf("_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid")

    val reservedUserProperties: Array<String> = arrayOf("firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id")

    val speedThresholds: eq0 = eq0(17)

    val emptyList: eq0 = eq0(0)
    val alertDependencies: AlertDependencies = AlertDependencies(null, null, null, 17)
    var alertDependenciesInstance: AlertDependencies? = null

    val alarmManager: AlarmManagerHolder = AlarmManagerHolder(23)

    val NULL: Symbol = Symbol("NULL")
    val REMOVED_TASK: Symbol = Symbol("REMOVED_TASK")
    val RECENT_POOL_SIZE: ma0 = ma0(6)
    val CLOSED_EMPTY: Symbol = Symbol("CLOSED_EMPTY")

    /**
     * The identity check is needed because Throwable.addSuppressed rejects adding an exception to
     * itself with IllegalArgumentException.
     */
    fun addSuppressedException(th: Throwable, exception: Throwable) {
        if (th !== exception) IMPLEMENTATIONS.addSuppressed(th, exception)
    }

    fun newArrayWithCapacity(size: Int): Array<Any?> {
        // Negative sizes fail here with IllegalArgumentException, while zero yields an empty
        // array.
        require(size >= 0) { "capacity must be non-negative." }
        return kotlin.arrayOfNulls<Any?>(size)
    }

    fun castToMutableCollection(collection: AbstractCollection<*>): MutableCollection<*> {
        // Rejects Kotlin read-only collections, which carry KMappedMarker without
        // KMutableCollection. Plain Java collections carry neither marker and pass through
        // unchanged.
        if (collection is KMappedMarker && collection !is KMutableCollection) {
            throwClassCast(collection, "kotlin.collections.MutableCollection")
        }
        return collection
    }

    fun castToMutableMap(map: Map<*, *>): MutableMap<*, *> {
        if (map is KMappedMarker && map !is KMutableMap) {
            throwClassCast(map, "kotlin.collections.MutableMap")
        }
        try {
            return map as MutableMap<*, *>
        } catch (e: ClassCastException) {
            // Trims the stack trace of the failed cast before rethrowing, the same way
            // throwClassCast does.
            RuntimeChecks.sanitizeStackTrace(AppUtils::class.java.name, e)
            throw e
        }
    }

    // Throws ClassCastException unless the object is a function taking exactly the given number of arguments
    fun checkFunctionArity(arity: Int, function: Any?) {
        // A null function is accepted without any check.
        if (function == null) return
        // FunctionBase reports its own arity. Other lambdas are matched by FunctionN interface up
        // to four parameters, and anything else gets -1, which never equals a valid arity. For
        // example, a plain two-argument lambda checked against 3 fails with "… cannot be cast to
        // kotlin.jvm.functions.Function3".
        val actualArity = when (function) {
            is FunctionBase<*> -> function.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            else -> -1
        }
        if (!(function is Function<*> && actualArity == arity)) {
            throwClassCast(function, "kotlin.jvm.functions.Function$arity")
        }
    }

    fun readUriSet(data: ByteArray): LinkedHashSet<UriTrigger> {
        val result = LinkedHashSet<UriTrigger>()
        // Empty input returns an empty set without opening any stream.
        if (data.isEmpty()) return result
        val store = ByteArrayInputStream(data)
        store.use { byteStream ->
            try {
                // Expected layout after the object-stream header is an int count followed by that
                // many pairs of a UTF string and a boolean. An IOException partway through, such
                // as truncated data, is printed, and the entries read so far are kept in the
                // LinkedHashSet's insertion order.
                ObjectInputStream(byteStream).use { inputStream ->
                    val count = inputStream.readInt()
                    var index = 0
                    while (index < count) {
                        val uri = android.net.Uri.parse(inputStream.readUTF())
                        val isPersistable = inputStream.readBoolean()
                        result.add(UriTrigger(isPersistable, uri))
                        index++
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun concatenateChunks(chunks: ArrayDeque<ByteArray>, size: Int): ByteArray {
        // Chunks are removed from the front. A first chunk of exactly size bytes is returned
        // without copying. Otherwise copyOf pads the first chunk to size, or truncates it: with
        // total 50 and a 128-byte first chunk, remaining is -78 and the loop is skipped. The deque
        // must hold at least size bytes, or remove throws.
        if (chunks.isEmpty()) return ByteArray(0)
        val first = chunks.remove()
        if (first.size == size) return first
        var remaining = size - first.size
        val result = first.copyOf(size)
        while (remaining > 0) {
            val next = chunks.remove()
            val count = minOf(remaining, next.size)
            // Each copy lands right after the bytes already placed. With size 228 and a 128-byte
            // first chunk, 100 bytes from the next chunk go to offset 128.
            next.copyInto(result, size - remaining, 0, count)
            remaining -= count
        }
        return result
    }

    @OptIn(InternalCoroutinesApi::class)
    fun produceFlow(
        flow: FusibleFlow<*>,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    ): Flow<*> {
        // Delegates to the flow's own fuse with the given context, capacity and overflow policy;
        // the default context adds nothing.
        return flow.fuse(context, capacity, onBufferOverflow)
    }

    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            // A handler in the context takes precedence. Only when none is present does the
            // exception reach the global handling at the end.
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (handlerException: Throwable) {
            val wrapped = exception
            // When the handler rethrows the same instance, it is passed on as is. A different
            // failure is wrapped, with the original attached as suppressed, so neither exception
            // is lost.
            val resolved = if (handlerException === wrapped) {
                wrapped
            } else {
                val wrapper = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                addSuppressedException(wrapper, wrapped)
                wrapper
            }
            handleCoroutineExceptionImpl(context, resolved)
            return
        }
        handleCoroutineExceptionImpl(context, exception)
    }

    fun toBackoffPolicy(syncPolicy: Int): Int = when (syncPolicy) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $syncPolicy to BackoffPolicy")
    }

    /**
     * Each code is shifted up by one. Code 5 converts to 6 only on API level 30 and above and
     * throws on older devices.
     */
    fun toNetworkType(networkType: Int): Int = when (networkType) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> if (android.os.Build.VERSION.SDK_INT >= 30) 6 else throw IllegalArgumentException("Could not convert $networkType to NetworkType")
        else -> throw IllegalArgumentException("Could not convert $networkType to NetworkType")
    }

    fun toOutOfQuotaPolicy(policy: Int): Int = when (policy) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $policy to OutOfQuotaPolicy")
    }

    /**
     * Clears the half-open range from fromIndex up to but excluding toIndex. When fromIndex is at
     * least toIndex, nothing changes.
     */
    fun Array<Any?>.fillWithNulls(fromIndex: Int, toIndex: Int) {
        var index = fromIndex
        while (index < toIndex) {
            this[index] = null
            index += 1
        }
    }

    fun toWorkInfoState(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

    // Runs the block on the calling thread; returns its result, or COROUTINE_SUSPENDED while it is still running
    fun runUndispatched(child: ScopeCoroutine<*>, parent: ScopeCoroutine<*>, block: Function2<ScopeCoroutine<*>, ScopeCoroutine<*>, Any?>): Any? {
        val result = try {
            // The block receives parent first and child second. A thrown exception becomes
            // CompletedExceptionally, so it follows the same completion path as a normal result.
            block(parent, child)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        if (result !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            val finished = child.makeCompletingOnce(result)
            // COMPLETING_WAITING_CHILDREN means the child still has unfinished children, so the
            // call reports suspension. Otherwise the result is unboxed, or its cause is rethrown.
            if (finished !== COMPLETING_WAITING_CHILDREN) {
                return if (finished is CompletedExceptionally) throw finished.cause else finished.unboxState()
            }
        }
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    /**
     * Shifts codes 1–6 down by one, to 0–5; any other value throws.
     */
    fun toRequestState(value: Int): Int {
        return when (value) {
            0 -> throw NullPointerException()
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun throwClassCast(from: Any?, to: String): Nothing {
        // A null source is reported as "null", so the message still reads like the JVM's own cast
        // failure.
        val fromName = from?.javaClass?.name ?: "null"
        val message = "$fromName cannot be cast to $to"
        val exception = ClassCastException(message)
        RuntimeChecks.sanitizeStackTrace(AppUtils::class.java.name, exception)
        throw exception
    }

    // Reads the whole stream into growing chunks, capped just below the maximum array size
    @Throws(IOException::class)
    fun readAllBytes(s: InputStream): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes.
        var currentSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
        var total = 0
        while (total < 2147483639) {
            // The final chunk shrinks so that total never passes the cap.
            val nextLength = minOf(currentSize, 2147483639 - total)
            val block = ByteArray(nextLength)
            chunks.add(block)
            var offset = 0
            while (offset < block.size) {
                val read = s.read(block, offset, block.size - offset)
                // At end of stream, exactly total bytes are joined; the last chunk may be only
                // partly filled.
                if (read == -1) return concatenateChunks(chunks, total)
                offset += read
                total += read
            }
            // Chunks grow by ×4 below 4096 bytes and by ×2 after that: 128, 512, 2048, 8192,
            // 16384… The Long product is clamped to the Int range instead of overflowing.
            val nextSize = currentSize.toLong() * if (currentSize < 4096) 4 else 2
            currentSize = when {
                nextSize > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
                nextSize < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
                else -> nextSize.toInt()
            }
        }
        // Once the cap is reached, one more byte is read as a probe. Any further data raises
        // OutOfMemoryError; otherwise the full cap-sized array is returned.
        if (s.read() != -1) throw OutOfMemoryError("input is too large to fit in a byte array")
        return concatenateChunks(chunks, 2147483639)
    }

    fun checkArgument(expression: Boolean) {
        // The thrown exception carries no message.
        if (!expression) throw IllegalArgumentException()
    }

    fun enumValueToIndex(value: Int): Int {
        // Value 1 is rejected. Every other value is shifted down by two, so 2 becomes 0 and 5
        // becomes 3.
        if (value == 1) throw IllegalArgumentException("Can't get the number of an unknown enum value.")
        return value - 2
    }
}
