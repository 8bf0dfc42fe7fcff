package com.evveria.socialdownloader.utils.web.mediadetection

import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite

/**
 * The websites offered as tiles on Home and recognised in typed URLs. Instagram is the one site the
 * app has a media-detection script for (MediaDetectionScriptsFirebase.instagram); its javaScript
 * starts null and MediaScriptsRepository sets it from the remote node.
 */
object HomeWebsitesData {
    /**
     * The list is shared by every reader, and MediaScriptsRepository writes the Instagram entry's
     * javaScript in place. Rebuilding the list would drop that script.
     */
    val websites: List<HomeWebsite> = listOf(
        HomeWebsite(
            id = "instagram",
            name = "Instagram",
            url = "https://www.instagram.com/",
            resId = R.drawable.ic_website_instagram,
            backgroundColor = "#E1306C",
            javaScript = null
        )
    )

    /** Host names of [websites], matched as substrings of a URL. */
    val hosts: List<String> = listOf("instagram.com")

    /**
     * This is a plain substring test, so "instagram.com" anywhere in the URL, even in its query,
     * matches. A null URL never matches.
     */
    fun isSupportedUrl(url: String?): Boolean =
        url != null && hosts.any { url.contains(it) }
}
