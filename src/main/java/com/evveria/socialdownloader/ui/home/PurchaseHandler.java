package com.evveria.socialdownloader.ui.home;

import com.android.billingclient.api.Purchase;

public final class PurchaseHandler {
    public final HomeFragment fragment;

    public PurchaseHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // Passes the purchase on to the fragment's purchase handling.
    public final void handlePurchase(Purchase purchase) {
        // The fragment is held strongly, so this handler must not outlive the fragment.
        this.fragment.launchHandlePurchase(purchase);
    }
}
