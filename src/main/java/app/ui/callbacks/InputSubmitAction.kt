/*
 * Submit handler for an input dialog. It trims the entered text; non-empty input goes to onSubmit
 * and the dialog is dismissed, while empty input sets a required-field error on the layout and
 * leaves the dialog open.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import com.evveria.socialdownloader.databinding.DialogInputBinding
import com.evveria.socialdownloader.R

internal class InputSubmitAction(
    private val binding: DialogInputBinding,
    private val onSubmit: (String) -> Unit,
    private val dialog: AlertDialog,
    private val fragment: Fragment,
) : () -> Unit {
    override fun invoke() {
        val input = binding.etInput.text?.trim() ?: ""
        if (input.isNotEmpty()) {
            onSubmit(input.toString())
            dialog.dismiss()
        } else {
            binding.tilInput.error = fragment.resources.getText(R.string.msg_input_required)
        }
    }
}
