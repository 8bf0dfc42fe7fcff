// Stands for a minifier-merged view-model helper that datastore/LambdaDispatcher kind 2 calls
// with an owner: it looks up the owner's view-model store.
package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.i1_2

object ViewModelSupport {
    @JvmStatic
    fun forOwner(owner: i1_2): ViewModelStore = owner.viewModelStore
}
