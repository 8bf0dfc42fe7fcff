/*
 * Sets the ads manager, billing client and handler fields of a SplashActivity from three
 * providers. injectMembers resolves each provider once per call and assigns the results through
 * the static inject methods, in a fixed order. Those methods write the fields directly, so they
 * can also be called on their own with values already at hand.
 */
package com.evveria.socialdownloader.ui.splash;

import ads.interstitial.InterstitialAdsManager;

import android.os.Handler;

import com.android.billingclient.api.BillingClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<InterstitialAdsManager> interstitialAdsManagerProvider;

  private final Provider<BillingClient> billingClientProvider;

  private final Provider<Handler> handlerProvider;

  public SplashActivity_MembersInjector(Provider<InterstitialAdsManager> interstitialAdsManagerProvider,
      Provider<BillingClient> billingClientProvider, Provider<Handler> handlerProvider) {
    this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
    this.billingClientProvider = billingClientProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<InterstitialAdsManager> interstitialAdsManagerProvider,
      Provider<BillingClient> billingClientProvider, Provider<Handler> handlerProvider) {
    return new SplashActivity_MembersInjector(interstitialAdsManagerProvider, billingClientProvider, handlerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Every injectMembers call resolves the providers again, so a second call overwrites all three
    // fields with whatever the providers return at that point.
    injectInterstitialAdsManager(instance, interstitialAdsManagerProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectInterstitialAdsManager(SplashActivity instance,
      InterstitialAdsManager interstitialAdsManager) {
    instance.interstitialAdsManager = interstitialAdsManager;
  }

  public static void injectBillingClient(SplashActivity instance, BillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  public static void injectHandler(SplashActivity instance, Handler handler) {
    // Direct field assignment requires the activity's fields to be accessible from this package.
    instance.handler = handler;
  }
}
