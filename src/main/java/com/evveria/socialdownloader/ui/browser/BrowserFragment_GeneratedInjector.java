/*
 * Interface that Hilt_BrowserFragment.inject() casts its component to for field injection.
 */
package com.evveria.socialdownloader.ui.browser;

public interface BrowserFragment_GeneratedInjector {
    void injectBrowserFragment(BrowserFragment browserFragment);
}
