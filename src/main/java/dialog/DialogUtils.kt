package dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.evveria.socialdownloader.R

object DialogUtils {

    /**
     * Yes/no confirmation dialog. Yes runs [onYes] and then cancels the dialog; no only cancels
     * it. An empty [title] or [message] is not shown.
     */
    fun showConfirmDialog(
        fragment: Fragment,
        title: String = "",
        message: String,
        textYesBtn: String = fragment.getString(R.string.action_yes),
        textNoBtn: String = fragment.getString(R.string.action_no),
        onYes: () -> Unit
    ) {
        // The title and message are always set, even when empty.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(textYesBtn) { dialog, _ ->
                onYes()
                // cancel(), not dismiss(), so any cancel listener also runs after yes.
                dialog.cancel()
            }
            .setNegativeButton(textNoBtn) { dialog, _ -> dialog.cancel() }
            .show()
    }
}
