package formatting

import java.util.Locale

/**
 * Formats a duration in milliseconds as mm:ss, or h:mm:ss from one hour up; null counts as zero.
 */
fun formatDuration(ms: Int?): String {
    // Negative input gives 00:00, and leftover milliseconds are dropped. For example, 3725999 ms
    // is 3725 s, shown as 1:02:05.
    val totalSeconds = (ms ?: 0).coerceAtLeast(0) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
