package app.download

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/**
 * Logs where the media scanner put a downloaded file.
 */
class MediaScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // uri is null when the scan failed, and it is then logged as "null".
        Log.d("MediaDownloaderService", "onScanCompleted: path:$path uri:$uri")
    }
}
