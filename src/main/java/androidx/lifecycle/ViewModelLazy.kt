package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * ViewModelLazy class provides a way to lazily initialize a ViewModel.
 * It takes a ViewModel class, ViewModelProvider.Factory producer, ViewModelStore producer and CreationExtras producer as parameters.
 *
 * @param VM The type of the ViewModel.
 * @param viewModelClass The class of the ViewModel.
 * @param factoryProducer A method or a function that produces a ViewModelProvider.Factory.
 * @param storeProducer A method or a function that produces a ViewModelStore.
 * @param extrasProducer A method or a function that produces CreationExtras.
 */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {
    /**
     * Null until the first read of value; after that the same instance is returned and no producer
     * runs again.
     */
    private var cachedValue: VM? = null

    /**
     * The value property is overridden from the Lazy interface.
     * It checks if the value is already cached. If not, it produces a new one using the factory and store.
     *
     * @return VM The instance of the ViewModel.
     */
    override val value: VM
        get() {
            // Read once into a local so the null check and the return use the same reference.
            var value = cachedValue
            if (value == null) {
                // generate a new value and store it in cachedValue
                val store = storeProducer.invoke()
                // The store is produced before the factory, and both only on first access, not at
                // construction.
                val factory = factoryProducer.invoke()

                value = ViewModelProvider(store, factory, extrasProducer.invoke())
                    .get(viewModelClass.java)
                // Later reads skip the producers, so changes to the store or factory after this
                // point are not seen.
                cachedValue = value
            }
            return value
        }

    /** True once value has produced the view model (the library's callers may ask). */
    override fun isInitialized(): Boolean = cachedValue != null
}
