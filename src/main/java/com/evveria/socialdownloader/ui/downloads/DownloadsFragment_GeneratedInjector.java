/*
 * Declares the one method that Hilt_DownloadsFragment.inject calls, after casting its component,
 * to fill a DownloadsFragment's fields.
 */
package com.evveria.socialdownloader.ui.downloads;

public interface DownloadsFragment_GeneratedInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
