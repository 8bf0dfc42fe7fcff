/*
 * Holds only a private log tag constant and declares no methods.
 */
package com.evveria.socialdownloader.ui.home;

public final class HomeViewModelKt {
    private static final String TAG = "HomeViewModel";
}
