/*
 * Writes an InterstitialAdsManager into a DetectedMediaBottomSheetFragment. The Provider is stored
 * at construction or through create. On each injectMembers call, injectMembers asks that Provider
 * for a value and hands it to the static injectInterstitialAdsManager, which assigns the field.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia;

import javax.inject.Provider;

import dagger.MembersInjector;

import ads.interstitial.InterstitialAdsManager;

public final class DetectedMediaBottomSheetFragment_MembersInjector implements MembersInjector<DetectedMediaBottomSheetFragment> {
  private final Provider<InterstitialAdsManager> interstitialAdsManagerProvider;

  public DetectedMediaBottomSheetFragment_MembersInjector(
      Provider<InterstitialAdsManager> interstitialAdsManagerProvider) {
    this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
  }

  public static MembersInjector<DetectedMediaBottomSheetFragment> create(
      Provider<InterstitialAdsManager> interstitialAdsManagerProvider) {
    return new DetectedMediaBottomSheetFragment_MembersInjector(interstitialAdsManagerProvider);
  }

  @Override
  public void injectMembers(DetectedMediaBottomSheetFragment instance) {
    injectInterstitialAdsManager(instance, interstitialAdsManagerProvider.get());
  }

  public static void injectInterstitialAdsManager(DetectedMediaBottomSheetFragment instance,
      InterstitialAdsManager interstitialAdsManager) {
    // This is a direct field write from another class, so the field must be at least
    // package-visible in the fragment. The value is stored as given, with no null check.
    instance.interstitialAdsManager = interstitialAdsManager;
  }
}
