/*
 * A parcelable media record with a source URL, request details such as referer and cookies, a
 * local path and descriptive fields. Only url is read-only, and chunked defaults to false.
 */
package com.evveria.socialdownloader.utils.web.mediadetection.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebMedia(
    var id: String?,
    var name: String?,
    val url: String?,
    var localPath: String?,
    var thumbnail: String?,
    var referer: String?,
    var cookies: String?,
    var size: String?,
    var type: String?,
    var page: String?,
    var website: String?,
    var chunked: Boolean = false,
) : Parcelable
