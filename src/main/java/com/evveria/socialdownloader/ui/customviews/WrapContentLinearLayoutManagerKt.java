/*
 * Holds one private static string constant, "WrapContentLinearLayout", and no other members.
 */
package com.evveria.socialdownloader.ui.customviews;

public final class WrapContentLinearLayoutManagerKt {
    private static final String TAG = "WrapContentLinearLayout";
}
