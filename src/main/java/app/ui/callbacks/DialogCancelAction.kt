/*
 * Invokable callback that runs the supplied action first and then cancels the dialog held in the
 * reference; when the reference holds null, only the action runs.
 */
package app.ui.callbacks

import android.app.Dialog
import kotlin.jvm.internal.Ref

internal class DialogCancelAction(
    private val action: () -> Any?,
    private val dialogRef: Ref.ObjectRef<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> cancelDialog()
            else -> cancelDialog()
        }
    }

    private fun cancelDialog() {
        action()
        (dialogRef.element as Dialog?)?.cancel()
    }
}
