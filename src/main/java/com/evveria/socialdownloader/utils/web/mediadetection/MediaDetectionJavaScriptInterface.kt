package com.evveria.socialdownloader.utils.web.mediadetection

import android.webkit.JavascriptInterface
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

/**
 * Object the site's detection script reaches as `window.<interfaceName>`: the script calls
 * [onDownloadClicked] for the media the user picked, and [stop] when it needs no more runs.
 * Its methods run on the WebView's JavaBridge thread.
 */
class MediaDetectionJavaScriptInterface(private val listener: DownloadVideoListener) {

    /**
     * The detection script must use this exact name as window.MediaDetection.
     */
    val interfaceName: String = "MediaDetection"

    /**
     * Volatile because stop() writes this on the JavaBridge thread while other threads read it.
     */
    @Volatile
    var stopped: Boolean = false

    @JavascriptInterface
    fun onDownloadClicked(url: String?, name: String?, thumbnail: String?, referer: String?) {
        // This runs on the JavaBridge thread, so the listener is called off the main thread.
        listener.onDownloadVideoClicked(
            WebMedia("", name, url, null, thumbnail, referer, null, null, null, null, null)
        )
    }

    @JavascriptInterface
    fun stop() {
        stopped = true
    }
}
