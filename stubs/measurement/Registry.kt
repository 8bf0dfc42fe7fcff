// Stand-ins for minified measurement (Google Analytics) flag plumbing: the registry that holds
// every declared flag, and a supplier of one value.
package measurement

object Registry {
    @JvmField
    val items: MutableList<Any?> = ArrayList()
}

interface ValueSupplier {
    fun zza_4(): Any?
}
