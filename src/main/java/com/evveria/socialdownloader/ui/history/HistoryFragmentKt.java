/*
 * Holds a single private tag string constant for the history fragment code.
 */
package com.evveria.socialdownloader.ui.history;

public final class HistoryFragmentKt {
   private static final String TAG = "HistoryFragment";
}
