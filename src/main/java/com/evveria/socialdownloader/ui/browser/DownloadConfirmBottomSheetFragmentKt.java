/*
 * Holds one private constant, a shortened log tag string.
 */
package com.evveria.socialdownloader.ui.browser;

public final class DownloadConfirmBottomSheetFragmentKt {
    private static final String TAG = "DownloadConfirmBottomSh";
}
