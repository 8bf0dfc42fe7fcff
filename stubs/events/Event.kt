// Stand-in for Firebase Realtime Database's Event (not served): raise() delivers it to its listener.
package events

fun interface Event {
    fun raise()
}
