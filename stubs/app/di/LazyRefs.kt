// Stand-ins for Play Core's R8-renamed provider plumbing that app/config names (not dagger's): a
// source of one value, and a reference that loads from it once.
package app.di

interface Supplier {
    fun load(): Any?
}

class LazyRef(private val source: Supplier) {
    private val value by lazy { source.load() }

    fun get(): Any? = value
}

object LazyRefs {
    @JvmStatic
    fun wrap(source: Supplier): LazyRef = LazyRef(source)
}
