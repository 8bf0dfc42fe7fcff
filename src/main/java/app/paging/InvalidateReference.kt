/*
 * Function object with no arguments that calls invalidate on the RowPagingSource it was built
 * with.
 */
package app.paging

import kotlin.jvm.internal.FunctionReferenceImpl

class InvalidateReference(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, RowPagingSource::class.java, "invalidate", "invalidate()V", 0), () -> Any? {

    override fun invoke() {
        (receiver as RowPagingSource<*>).invalidate()
    }
}
