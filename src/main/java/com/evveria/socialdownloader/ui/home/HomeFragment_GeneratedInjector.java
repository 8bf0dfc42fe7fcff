/*
 * Declares the single call a Hilt component uses to fill a HomeFragment's fields.
 */
package com.evveria.socialdownloader.ui.home;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
