package dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.callbacks.DialogCancelAction
import app.ui.callbacks.InputSubmitAction
import com.evveria.socialdownloader.databinding.DialogInputBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

object InputDialogs {

    /**
     * Asks for a text; [callback] gets the trimmed input, and the dialog stays open with an error
     * while the input is blank.
     */
    fun show(
        context: Fragment,
        dialogTitle: CharSequence,
        positiveBtnText: String,
        negativeBtnText: String,
        callback: (String) -> Unit
    ) {
        val binding = DialogInputBinding.inflate(context.layoutInflater)
        // The Ref lets cancelAction reach a dialog that exists only after create().
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        val cancelAction = DialogCancelAction({ }, dialogRef, 0)
        val dialog = MaterialAlertDialogBuilder(context.requireContext())
            .setTitle(dialogTitle)
            .setView(binding.root)
            .setPositiveButton(positiveBtnText, null)
            .setNegativeButton(negativeBtnText) { _, _ -> cancelAction() }
            .create()
        // Set before show(), so the dialog is in place before either button can be pressed.
        dialogRef.element = dialog
        val submitAction = InputSubmitAction(binding, callback, dialog, context)
        // Set once shown, so a blank input does not close the dialog.
        dialog.setOnShowListener {
            // Buttons exist only once shown. This replaces the builder's null listener, which
            // would dismiss on every tap.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { submitAction() }
        }
        dialog.show()
    }
}
