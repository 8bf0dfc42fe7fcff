// Stand-in for AndroidX Paging's PagingSource (androidx.paging:paging-common), which no registry
// here serves: a source that loads pages of Value by Key.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any>
