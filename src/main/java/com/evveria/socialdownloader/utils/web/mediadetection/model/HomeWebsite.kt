/*
 * A parcelable site entry with display details, a replaceable optional script and a user agent
 * that defaults to null.
 */
package com.evveria.socialdownloader.utils.web.mediadetection.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeWebsite(
    val id: String,
    val name: String,
    val url: String,
    val resId: Int,
    val backgroundColor: String,
    var javaScript: String?,
    val userAgent: String? = null
) : Parcelable
