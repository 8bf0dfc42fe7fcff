package com.evveria.socialdownloader.ui.splash;

import ads.InterstitialAdsManager;

import android.os.Handler;

import billing.AppBillingClient;

import injectors.MemberInjector;

import providers.InstanceProvider;

/**
 * Sets the splash activity's ads manager, billing client and handler fields from their providers.
 */
public final class SplashActivity_MembersInjector implements MemberInjector<SplashActivity> {
  private final InstanceProvider<InterstitialAdsManager> interstitialAdsManagerProvider;

  private final InstanceProvider<AppBillingClient> billingClientProvider;

  private final InstanceProvider<Handler> handlerProvider;

  public SplashActivity_MembersInjector(InstanceProvider<InterstitialAdsManager> interstitialAdsManagerProvider,
      InstanceProvider<AppBillingClient> billingClientProvider, InstanceProvider<Handler> handlerProvider) {
    this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
    this.billingClientProvider = billingClientProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MemberInjector<SplashActivity> create(InstanceProvider<InterstitialAdsManager> interstitialAdsManagerProvider,
      InstanceProvider<AppBillingClient> billingClientProvider, InstanceProvider<Handler> handlerProvider) {
    return new SplashActivity_MembersInjector(interstitialAdsManagerProvider, billingClientProvider, handlerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider is asked once per injection, in this order; a provider that throws leaves the
    // later fields unset.
    injectInterstitialAdsManager(instance, interstitialAdsManagerProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectInterstitialAdsManager(SplashActivity instance,
      InterstitialAdsManager interstitialAdsManager) {
    instance.interstitialAdsManager = interstitialAdsManager;
  }

  public static void injectBillingClient(SplashActivity instance, AppBillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  /**
   * Writes the field directly, so the handler field must stay non-private and reachable from this
   * package.
   */
  public static void injectHandler(SplashActivity instance, Handler handler) {
    instance.handler = handler;
  }
}
