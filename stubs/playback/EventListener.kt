// Stand-ins for a minified media-playback event type and its listener.
package playback

open class Event

interface EventListener {
    fun onEvent(event: Event?)
}
