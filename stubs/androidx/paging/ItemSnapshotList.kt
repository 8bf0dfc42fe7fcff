// Stand-in for AndroidX Paging's ItemSnapshotList (androidx.paging:paging-common), which no
// registry here serves: the items an adapter presents now.
package androidx.paging

/**
 * Not a List here, and without the library's placeholder counts.
 */
class ItemSnapshotList<T>(val items: List<T>)
