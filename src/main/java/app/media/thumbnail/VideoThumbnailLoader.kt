/*
 * Extracts one video frame as a thumbnail bitmap on the IO dispatcher, and returns null when the
 * frame can't be read.
 */
package app.media.thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoThumbnailLoader {
    val dispatcher = Dispatchers.IO

    suspend fun loadThumbnail(path: String): Bitmap? {
        // Carries the frame out of the withContext block. It stays null when extraction throws, so
        // the caller gets null rather than an exception.
        val ref = Ref.ObjectRef<Bitmap?>()
        try {
            withContext(dispatcher) {
                val retriever = MediaMetadataRetriever()
                try {
                    val headers = HashMap<String, String>()
                    retriever.setDataSource(path, headers)
                    // Sync frame closest to the 2 ms position
                    ref.element = retriever.getFrameAtTime(2_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    Log.d("ImagesUtils", "getVideoThumbnail: bitmap:${ref.element} ")
                } finally {
                    // Runs even when setDataSource or getFrameAtTime throws, so the retriever is
                    // freed before the outer catch logs the failure.
                    retriever.release()
                }
            }
        } catch (_: Exception) {
            Log.e("ImagesUtils", "getVideoThumbnail: ")
        }
        return ref.element
    }
}
