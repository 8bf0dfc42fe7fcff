/*
 * Contract that the generated component implements so the activity base can inject
 * SplashActivity's members.
 */
package com.evveria.socialdownloader.ui.splash;

public interface SplashActivity_GeneratedInjector {

  void injectSplashActivity(SplashActivity activity);
}
