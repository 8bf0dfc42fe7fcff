// Stand-ins for Play Core's R8-renamed provider helpers (not served): a provider of one value, and
// one that makes its value on first get().
package providers

interface Provider {
    fun get(): Any?
}

class LazyProvider(factory: () -> Any?) : Provider {
    private val value by lazy(factory)

    override fun get(): Any? = value
}
