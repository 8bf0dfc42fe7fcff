// Stands for a minified int-to-int mapping interface.
package transform

interface IntTransform {
    fun map(value: Int): Int
}
