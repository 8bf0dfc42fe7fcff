/*
 * Holds one private static string constant, "DetectedMediaBottomShee", and no other members.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia;

public final class DetectedMediaBottomSheetFragmentKt {
    private static final String TAG = "DetectedMediaBottomShee";
}
