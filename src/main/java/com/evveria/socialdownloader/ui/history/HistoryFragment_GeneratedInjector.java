/*
 * Declares the single hook through which a Dagger component injects a HistoryFragment's members.
 */
package com.evveria.socialdownloader.ui.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
