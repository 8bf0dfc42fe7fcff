package com.evveria.socialdownloader.utils.web.mediadetection

import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

/** Told when the user asks, from the page, to download a media. */
interface DownloadVideoListener {
    /**
     * The media can be null, so a handler has to cope with no media.
     */
    fun onDownloadVideoClicked(media: WebMedia?)
}
