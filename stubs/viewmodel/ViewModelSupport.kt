// Stands for a minifier-merged view-model helper that datastore/LambdaDispatcher kind 2 calls
// with an owner: it looks up the owner's view-model store.
package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelSupport {
    @JvmStatic
    fun forOwner(owner: ViewModelStoreOwner): ViewModelStore = owner.viewModelStore
}
