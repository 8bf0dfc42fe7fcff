/*
 * Holds a single private tag string constant for the family apps view model code.
 */
package com.evveria.socialdownloader.ui.familyapps;

public final class FamilyAppsViewModelKt {
   private static final String TAG = "FamilyAppsViewModel";
}
