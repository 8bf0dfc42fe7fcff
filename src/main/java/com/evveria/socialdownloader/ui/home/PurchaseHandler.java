package com.evveria.socialdownloader.ui.home;

import billing.PurchaseInfo;

public final class PurchaseHandler {
    public final HomeFragment fragment;

    public PurchaseHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // Passes the purchase on to the fragment's purchase handling.
    public final void handlePurchase(PurchaseInfo purchase) {
        // The fragment is held strongly, so this handler must not outlive the fragment.
        HomeFragment$handlePurchase$2.handle(this.fragment, purchase);
    }
}
