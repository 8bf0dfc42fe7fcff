// Stand-in for Firebase Realtime Database's bundled WebSocketException (not served).
package websocket

class SocketError(message: String?, cause: Throwable?) : RuntimeException(message, cause)
