/*
 * Holds one private constant, the log tag string BrowserViewModel.
 */
package com.evveria.socialdownloader.ui.browser;

public final class BrowserViewModelKt {
    private static final String TAG = "BrowserViewModel";
}
