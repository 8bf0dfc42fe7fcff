/*
 * Contract that the generated component implements so the fragment base can fill
 * SettingsFragment's injected members.
 */
package com.evveria.socialdownloader.ui.setttings;

public interface SettingsFragment_GeneratedInjector {

  void injectSettingsFragment(SettingsFragment fragment);
}
