/*
 * Holds one package-private constant, DETECT_MEDIA_DELAY, set to 2000.
 */
package com.evveria.socialdownloader.ui.browser;

public final class BrowserFragmentKt {
    static final long DETECT_MEDIA_DELAY = 2000;
}
