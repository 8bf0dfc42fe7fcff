package app.paging

import kotlin.jvm.internal.i_2

/**
 * A no-argument callable that invalidates its bound RowPagingSource.
 */
class InvalidateReference(
    receiver: Any?
) : i_2(0, receiver, RowPagingSource::class.java, "invalidate", "invalidate()V"), () -> Unit {

    override fun invoke() {
        (receiver as RowPagingSource).invalidate()
    }
}
