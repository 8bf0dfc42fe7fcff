// Stands for a minifier-merged list builder (Kotlin's ListBuilder) that app/model's static blocks
// build with an initial capacity and read the items of.
package collections

class ListBuilder(initialCapacity: Int) {
    @JvmField
    val items: MutableList<Any?> = ArrayList(initialCapacity)
}
