package apps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of [packageName]: the Play Store app when present, else the web page.
 */
fun Context.openPlayStore(packageName: String?) {
    // Null or empty names return before any intent is started.
    if (packageName.isNullOrEmpty()) return
    try {
        // NEW_TASK lets a non-Activity context start this; with no store app, the catch opens the
        // web URL.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
