/*
 * Declares the one method that Hilt_DetectedMediaBottomSheetFragment.inject calls, after casting
 * its component, to fill a DetectedMediaBottomSheetFragment's fields.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia;

public interface DetectedMediaBottomSheetFragment_GeneratedInjector {
  void injectDetectedMediaBottomSheetFragment(DetectedMediaBottomSheetFragment detectedMediaBottomSheetFragment);
}
