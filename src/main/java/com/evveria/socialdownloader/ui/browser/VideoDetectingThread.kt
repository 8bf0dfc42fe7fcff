package com.evveria.socialdownloader.ui.browser

import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import android.webkit.WebSettings
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks the server what [url] is (HEAD, then GET headers when HEAD is refused) with the page's
 * cookies and referer, and reports it through [onVideoFound] when it is video or audio, or an
 * HLS (m3u8) or mp4 link. Runs the callbacks on this thread.
 */
abstract class VideoDetectingThread(
    private val context: Context?,
    private val url: String?,
    private val page: String?,
    private val title: String?,
    private val cookies: String?,
    private val referer: String?
) : Thread() {

    abstract fun onStartInspectingURL()

    abstract fun onFinishedInspectingURL(found: Boolean)

    abstract fun onVideoFound(
        size: String,
        type: String?,
        referer: String?,
        name: String?,
        page: String?,
        chunked: Boolean,
        website: String?,
        isAudio: Boolean,
        mediaUrl: String?
    )

    override fun run() {
        val mediaUrl = url
        // Non-http(s) links such as blob: or data: return here without either callback.
        if (mediaUrl == null || !URLUtil.isNetworkUrl(mediaUrl)) return
        onStartInspectingURL()
        var found = false
        // The page is the natural referer when none was given.
        val mediaReferer = referer ?: page
        try {
            // HEAD reads no body; a refused or failed HEAD falls back to GET, of which only the
            // headers are read.
            val headers = readHeaders(mediaUrl, "HEAD", mediaReferer)
                ?: readHeaders(mediaUrl, "GET", mediaReferer)
            val type = headers?.first
            // -1 stands for an unknown length, whether from the server or from both requests
            // failing.
            val length = headers?.second ?: -1L
            val path = mediaUrl.substringBefore('?').lowercase()
            val isAudio = type?.startsWith("audio/") == true
            // HLS playlists are served as application/vnd.apple.mpegurl or application/x-mpegurl.
            val isM3u8 = path.endsWith(".m3u8") || type?.contains("mpegurl", ignoreCase = true) == true
            // A path ending in .mp4 counts even when no headers could be read.
            if (type?.startsWith("video/") == true || isAudio || isM3u8 || path.endsWith(".mp4")) {
                found = true
                // The download service names the file <name>.<type>, so type is a file extension.
                val extension = when (type?.substringBefore(';')?.trim()) {
                    "video/webm", "audio/webm" -> "webm"
                    "video/mp2t" -> "ts"
                    "audio/mpeg" -> "mp3"
                    else -> "mp4"
                }
                onVideoFound(
                    if (length > 0) length.toString() else "0",
                    extension,
                    mediaReferer,
                    title,
                    page,
                    isM3u8,
                    getDomainName(page ?: mediaUrl),
                    isAudio,
                    mediaUrl
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "run: url:$mediaUrl e:$e")
        }
        // Reached after every start, including when detection threw.
        onFinishedInspectingURL(found)
    }

    /** Content-Type and Content-Length of [link], or null when the server refuses [method]. */
    private fun readHeaders(link: String, method: String, referer: String?): Pair<String?, Long>? {
        val connection = URL(link).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            context?.let { connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(it)) }
            cookies?.let { connection.setRequestProperty("Cookie", it) }
            referer?.let { connection.setRequestProperty("Referer", it) }
            // Any 4xx or 5xx answer counts as refused.
            if (connection.responseCode >= 400) return null
            return connection.contentType to connection.contentLengthLong
        } catch (e: Exception) {
            return null
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "VideoDetectingThread"
        /**
         * Per request: up to 10 s to connect and 10 s per read, for up to two requests.
         */
        private const val TIMEOUT_MS = 10_000
    }
}
