// Stand-ins for OkHttp's HTTP/2 connection internals (Http2Connection with its listener,
// Settings, Http2Stream, ErrorCode) as the project's merged pieces name them; the members they
// read are internal to OkHttp, so these hold the same state in plain form.
package http2

import java.io.IOException

enum class ErrorCode(@JvmField val httpCode: Int) {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    FLOW_CONTROL_ERROR(3),
    SETTINGS_TIMEOUT(4),
    STREAM_CLOSED(5),
    FRAME_SIZE_ERROR(6),
    REFUSED_STREAM(7),
    CANCEL(8),
    COMPRESSION_ERROR(9),
    CONNECT_ERROR(0xa),
    ENHANCE_YOUR_CALM(0xb),
    INADEQUATE_SECURITY(0xc),
    HTTP_1_1_REQUIRED(0xd),
}

/** Peer settings: the values set, by setting id. */
class Settings {
    private val values = HashMap<Int, Int>()

    operator fun set(id: Int, value: Int) {
        values[id] = value
    }

    operator fun get(id: Int): Int? = values[id]
}

/** One stream of a connection; closing it records why. */
class Stream(@JvmField val id: Int) {
    @JvmField var errorCode: ErrorCode? = null
    @JvmField var errorException: IOException? = null

    @Throws(IOException::class)
    fun close(rstStatusCode: ErrorCode, cause: IOException?) {
        // Only records the code; OkHttp's Http2Stream.close also sends a RST_STREAM frame to the
        // peer when first closed.
        if (errorCode != null) return
        errorCode = rstStatusCode
        errorException = cause
    }
}

/** Told of new streams and of changed peer settings. */
abstract class ConnectionListener {
    @Throws(IOException::class)
    abstract fun onStream(stream: Stream)

    open fun onSettings(connection: Connection, settings: Settings) {}
}

class Connection(@JvmField val connectionName: String, @JvmField val listener: ConnectionListener)

/** Writes frames of one connection. */
interface FrameWriter {
    @Throws(java.io.IOException::class)
    fun writeFrame(payload1: Int, payload2: Int, ack: Boolean)
}

/** A connection's frame session; a failed write fails the session with its cause. */
class FrameSession(@JvmField val writer: FrameWriter) {
    @JvmField var failure: java.io.IOException? = null

    fun failSession(e: java.io.IOException) {
        if (failure == null) failure = e
    }
}
