package com.evveria.socialdownloader.ui.browser

import android.net.Uri

/**
 * Host of [url] without a leading "www.", e.g. "https://www.example.com/a" gives "example.com";
 * null when the url has no host.
 */
fun getDomainName(url: String): String? =
    Uri.parse(url).host?.removePrefix("www.")
