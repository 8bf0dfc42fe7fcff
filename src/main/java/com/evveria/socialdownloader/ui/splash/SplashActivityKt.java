/*
 * Holds two splash-screen delay constants; SETUP_DELAY is the shorter one.
 */
package com.evveria.socialdownloader.ui.splash;

public final class SplashActivityKt {
    static final long FINISH_ME_DELAY = 15000L;
    static final long SETUP_DELAY = 2000L;
}
