// Stand-in for AndroidX Paging's PagingConfig (androidx.paging:paging-common), which no registry
// here serves.
package androidx.paging

/**
 * Placeholders default to off here; the library defaults them on.
 */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = false,
    val initialLoadSize: Int = pageSize * 3
)
