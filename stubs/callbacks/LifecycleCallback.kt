// Stands for a minified lifecycle listener interface (start/stop of a host), with the two
// members AppHelper implements.
package callbacks

interface LifecycleCallback {
    fun onStart()
    fun onStop()
}
