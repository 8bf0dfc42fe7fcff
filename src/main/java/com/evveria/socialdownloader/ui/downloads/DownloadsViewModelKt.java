/*
 * Holds one private static string constant, "DownloadsViewModel", and no other members.
 */
package com.evveria.socialdownloader.ui.downloads;

public final class DownloadsViewModelKt {
    private static final String TAG = "DownloadsViewModel";
}
