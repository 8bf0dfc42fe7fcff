// Stands for a minified listener interface told about one item at a position.
package events

interface ItemListener {
    fun onItem(position: Int, item: Any?)
}
