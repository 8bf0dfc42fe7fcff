// The minifier-renamed owner type that datastore/LambdaDispatcher kind 2 reads a store from: the
// public androidx.lifecycle.ViewModelStoreOwner.
package androidx.lifecycle

typealias i1_2 = ViewModelStoreOwner
