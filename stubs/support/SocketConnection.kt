// Stand-in for Firebase Realtime Database's WebSocketConnection (not served), as app/runtime names it:
// it gathers a message announced as several frames and hands each whole message to its listener.
package support

import logging.DebugLogger

class SocketConnection(@JvmField val logger: DebugLogger, private val onMessage: (String) -> Unit) {
    @JvmField var closed = false
    @JvmField var frameBuffer: MutableList<String>? = null
    @JvmField var expectedFrames = 0
    @JvmField var lastActivity = 0L

    fun resetIdleTimer() {
        lastActivity = System.currentTimeMillis()
    }

    fun expectFrames(count: Int) {
        expectedFrames = count
        frameBuffer = ArrayList(count)
    }

    fun appendFrame(frame: String) {
        val frames = frameBuffer ?: return
        frames.add(frame)
        if (--expectedFrames == 0) {
            frameBuffer = null
            onMessage(frames.joinToString(""))
        }
    }

    companion object {
        @JvmStatic
        fun handleClose(connection: SocketConnection) {
            // Closing here notifies no delegate, unlike Firebase's connection, which reports the
            // disconnect.
            if (!connection.closed) {
                connection.closed = true
                connection.frameBuffer = null
                connection.logger.debug("Closed", null)
            }
        }
    }
}
