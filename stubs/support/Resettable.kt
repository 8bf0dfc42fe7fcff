// Stands for a minified interface of objects that can be reset to their initial state.
package support

interface Resettable {
    fun reset()
}
