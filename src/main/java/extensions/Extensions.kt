package extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import dialog.DialogUtils

/** Minimum time between two handled clicks on the same view. */
private const val DEBOUNCE_INTERVAL_MS = 600L

/**
 * Sets a click listener that ignores a click coming within [DEBOUNCE_INTERVAL_MS] of the last
 * handled one (double taps).
 */
fun View.doOnDebouncedClick(onClick: (View) -> Unit) {
    // Each call keeps its own timer, so setting the listener again starts afresh.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Uses a monotonic clock, so a wall-clock change cannot block clicks. Clicks at 1000, 1400
        // and 1600 ms: the second is dropped and the third passes.
        if (now - lastClickTime >= DEBOUNCE_INTERVAL_MS) {
            lastClickTime = now
            onClick(view)
        }
    }
}

fun Fragment.showToast(@StringRes resId: Int) {
    // No toast is shown while the fragment is detached and its context is null.
    context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
}

/**
 * Shows a two-button dialog; [onPositive] runs on the positive button, the negative one only
 * closes the dialog.
 */
fun Fragment.showAlertDialog(
    title: String,
    message: String,
    positiveButtonString: String,
    negativeButtonString: String,
    onPositive: () -> Unit
) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonString) { dialog, _ ->
            onPositive()
            // Positive dismisses and negative cancels, so only the negative button fires a cancel
            // listener.
            dialog.dismiss()
        }
        .setNegativeButton(negativeButtonString) { dialog, _ -> dialog.cancel() }
        .show()
}

/**
 * Opens the system notification settings of this app (app details screen before API 26).
 */
fun Fragment.tryOpenNotificationSettings() {
    val packageName = requireContext().packageName
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    }
    // If no activity handles the intent, the failure is only logged and nothing opens.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e("Extensions", "tryOpenNotificationSettings: ", e)
    }
}

/** Yes/no confirmation whose question is [title]; [onYesClick] runs on yes. */
fun showConfirmDialog(fragment: Fragment, title: String, onYesClick: () -> Unit) {
    // Passes an empty message, so only the title carries the question.
    DialogUtils.showConfirmDialog(fragment, title = title, message = "", onYes = onYesClick)
}
