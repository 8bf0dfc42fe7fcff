/*
 * Startup runs along three paths that all end in openMainActivity. First, the billing connection,
 * once set up with an OK result, feeds the owned in-app purchases into the view model. Second, two
 * delayed tasks are posted on the handler right away. Third, the interstitial callbacks either
 * show the loaded ad or move on. Because several of these paths can reach openMainActivity, it
 * keeps a one-shot flag and clears the handler, so only one main screen is started.
 */
package com.evveria.socialdownloader.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ads.interstitial.InterstitialAdsManager
import ads.interstitial.InterstitialCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.applovin.mediation.ads.MaxInterstitialAd
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.ui.MainActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Launcher screen: restores the user plan from the owned purchases, waits for the monetization
 * data, shows the first interstitial and then opens the main screen; after FINISH_ME_DELAY it
 * opens the main screen whatever is still pending.
 */
class SplashActivity : Hilt_SplashActivity(R.layout.activity_splash), PurchasesUpdatedListener,
    InterstitialCallback {

    /**
     * Must be assigned before onCreate runs; showFirstInterstitial passes this activity to it as
     * the callback.
     */
    lateinit var interstitialAdsManager: InterstitialAdsManager

    lateinit var billingClient: BillingClient

    /**
     * Holds the two delayed tasks; openMainActivity and onDestroy clear everything pending on it.
     */
    lateinit var handler: Handler

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Set by the first call to openMainActivity, so later outcomes (ad closed, all failed, the
     * delayed finish) start no second main screen.
     */
    private var mainOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Purchases are only queried after an OK setup; on any other result the plan stays
                // as it was.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    restoreUserPlan()
                }
            }
        })
        handler.postDelayed(SplashActivityTask(this, 0), SplashActivityKt.SETUP_DELAY)
        handler.postDelayed(SplashActivityTask(this, 1), SplashActivityKt.FINISH_ME_DELAY)
    }

    private fun restoreUserPlan() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // True when at least one owned in-app purchase is PURCHASED; an empty list gives
                // false, and so does a list holding only pending purchases.
                viewModel.updateUserPlan(purchases.any { isRemoveAdsPurchase(it) })
            }
        }
    }

    /** The app sells one in-app product, the one that removes ads. */
    private fun isRemoveAdsPurchase(purchase: Purchase) =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode}")
    }

    private fun showFirstInterstitial() {
        lifecycleScope.launch {
            // Suspends until the view model holds a non-null value and takes only that first one;
            // lifecycleScope cancels the wait if the activity is destroyed first.
            val monetizationData = viewModel.monetizationFlow.filterNotNull().first()
            interstitialAdsManager.startLoading(this@SplashActivity, monetizationData.firstInterstitial, this@SplashActivity, true)
        }
    }

    private fun openMainActivity() {
        if (mainOpened || isFinishing) return
        mainOpened = true
        handler.removeCallbacksAndMessages(null)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onAdmobInterstitialLoaded(interstitialAd: InterstitialAd?) {
        // A shown ad comes back through onInterstitialAdClosed; a null ad or a finishing activity
        // goes straight to the main screen.
        if (interstitialAd != null && !isFinishing) interstitialAd.show(this) else openMainActivity()
    }

    override fun onFacebookInterstitialLoaded(interstitialAd: com.facebook.ads.InterstitialAd?) {
        if (interstitialAd != null && !isFinishing) interstitialAd.show() else openMainActivity()
    }

    override fun onAppLovinInterstitialLoaded(appLovinAd: MaxInterstitialAd?) {
        if (appLovinAd != null && !isFinishing) appLovinAd.showAd() else openMainActivity()
    }

    override fun onAllInterstitialsFailed() = openMainActivity()

    override fun onInterstitialAdClosed() = openMainActivity()

    override fun onLoadingAdCanceled() = openMainActivity()

    override fun onDestroy() {
        // Drops the pending delayed tasks so they can't act on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        billingClient.endConnection()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SplashActivity"

        @JvmStatic
        fun onSetupDelayPassed(activity: SplashActivity) = activity.showFirstInterstitial()

        @JvmStatic
        fun onFinishDelayPassed(activity: SplashActivity) = activity.openMainActivity()
    }
}
