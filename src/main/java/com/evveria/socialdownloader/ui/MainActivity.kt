/*
 * Runs the main screen: bottom navigation drives the main nav host, and a second nav host lays the
 * browser over it, which is shown, paused, resumed or hidden as destinations change. On creation
 * it asks Play for an immediate update, loads a clicks interstitial each time the app reports
 * ready, and schedules an in-app review from remote config. A review can also be triggered by
 * unread downloads from the third view-model state onward. A flag lets the review run once per
 * activity instance and cancels the pending timer. Interstitial callbacks show a loaded ad unless
 * the activity is finishing, and refresh monetization after a close, a cancel or when all
 * interstitials fail.
 */
package com.evveria.socialdownloader.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.applovin.mediation.ads.MaxInterstitialAd
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppConfigFirebase
import com.evveria.socialdownloader.ui.browser.BrowserFragment
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import com.evveria.socialdownloader.databinding.ActivityMainBinding
import ads.interstitial.InterstitialCallback
import ads.interstitial.InterstitialAdsManager
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), InterstitialCallback {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Lazy, so the lookup happens on first use in setupBottomNavigation, after setContentView has
     * inflated the host; the cast throws if that id is not a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
    }
    private val browserNavController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.browser_nav_fragment) as NavHostFragment).navController
    }
    lateinit var binding: ActivityMainBinding
    /**
     * Kept so that callInAppReview and onDestroy can cancel the review delay.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The last hide posted by hideBrowser, kept so that showBrowser can remove it before it runs.
     */
    private var pendingBrowserHide: Runnable? = null
    /**
     * Once true, callInAppReview returns at once for the rest of this activity's life.
     */
    private var inAppReviewCalled = false
    @Inject
    lateinit var interstitialAdsManager: InterstitialAdsManager
    @Inject
    lateinit var handler: android.os.Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: ")

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavigation()

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The update flow starts only when an update is available and the immediate type is
        // allowed; otherwise nothing happens.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo, this, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .build()
                )
            }
        }
        lifecycleScope.launch {
            // Every true emission while the activity is not finishing loads the interstitial
            // again; collection ends when lifecycleScope is cancelled on destroy.
            SocialDownloaderApp.readyState.collect {
                if (it && !isFinishing) {
                    loadClicksInterstitial()
                }
            }

        }

        lifecycleScope.launch {
            // appConfigFlow may be null, in which case no review delay is ever scheduled from remote
            // config.
            SocialDownloaderApp.appConfigFlow
                ?.collect { remoteConfig -> delayInAppReview(remoteConfig as AppConfigFirebase?) }
        }
    }

    /**
     * The request is asynchronous, and the review flow launches only if it succeeds. The flag is
     * set and the timer cancelled right away, so a failed request is not retried.
     */
    internal fun callInAppReview() {
        Log.d(TAG, "callInAppReview:")
        if (inAppReviewCalled) {
            return
        }
        Log.d(TAG, "callInAppReview: go in ")

        val manager = ReviewManagerFactory.create(this)
        val flow = manager.requestReviewFlow()
        flow.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                manager.launchReviewFlow(this, reviewInfo)
            }
        }
        stopInAppReviewDelay()
        inAppReviewCalled = true
    }

    internal fun delayInAppReview(appConfigFirebase: AppConfigFirebase?) {
        // A null config gives 0, which schedules nothing.
        val delayInMinutes = appConfigFirebase?.inAppReviewDelayInMinutes ?: 0f
        Log.d(TAG, "delayInAppReview: Minutes:" + delayInMinutes)
        if (delayInMinutes <= 0) {
            return
        }
        // For example, 2.5 minutes becomes 2.5 × 60 × 1000 = 150000 ms.
        val delayLength = (delayInMinutes * 60 * 1000).toLong()
        // The tick interval equals the total length, so the timer acts as a single delay ending in
        // onFinish.
        countDownTimer = object : CountDownTimer(delayLength, delayLength) {
            override fun onFinish() {
                Log.d(TAG, "delayInAppReview:onFinish: ")
                callInAppReview()
            }

            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "delayInAppReview:onTick: ")
            }
        }
        countDownTimer?.start()
    }

    /**
     * Returns the first child of the browser nav host, or null if the host or its children are
     * absent.
     */
    private fun findBrowserFragment(): Fragment? {
        return  supportFragmentManager.findFragmentById(R.id.browser_nav_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull()
    }

    /**
     * The pause is called directly because the container is only made invisible, not removed.
     */
    private fun hideBrowser() {
        findBrowserFragment()?.onPause()
        // The browser fragment is paused at once but hidden half a second later; showBrowser makes
        // it visible right away and drops this delayed post if it has not run yet.
        binding.root.postDelayed(Runnable {
            binding.browserNavFragment.visibility = View.INVISIBLE
        }.also { pendingBrowserHide = it }, 500)
    }

    private fun isBrowserOpened(): Boolean {
        return findBrowserFragment() is BrowserFragment
    }


    /**
     * A null monetizationData or secondInterstitial counts as disabled. The activity is passed
     * both as the context and as the callback that receives the loaded ad.
     */
    internal fun loadClicksInterstitial() {
        val clicksInterstitialEnabled =
            SocialDownloaderApp.monetizationData?.secondInterstitial?.enabled ?: false

        if (clicksInterstitialEnabled) {
            interstitialAdsManager.startLoading(
                this,
                SocialDownloaderApp.monetizationData?.secondInterstitial,
                this, true
            )
        }
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.setupWithNavController(navController)

        // Reaching any of the four bottom destinations counts as a click. Home restores the
        // browser only if a BrowserFragment is current, and every other destination hides it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.homeFragment ||
                destination.id == R.id.progressDownloadsFragment ||
                destination.id == R.id.downloadsFragment ||
                destination.id == R.id.settingFragment
            ) {
                SocialDownloaderApp.onClickDetected()
            }
            if (destination.id == R.id.homeFragment) {
                if (isBrowserOpened()) {
                    showBrowser()
                }
            } else {
                hideBrowser()
            }
        }

        lifecycleScope.launch {
            // The index counts emissions from 0, so the first two states never trigger a review
            // even when unread downloads exist.
            viewModel.uiState.collectIndexed { index, mainUiState ->
                val badge = binding.bottomNavigation.getOrCreateBadge(R.id.downloadsFragment)
                // A count of zero or less hides the badge instead of showing 0.
                if (mainUiState.unReadMediaDownloadsNumber > 0) {
                    if (index > 1) {
                        Log.d(TAG, "setupBottomNavigation: index:" + index)
                        callInAppReview()
                    }

                    badge.isVisible = true
                    badge.number = max(0, mainUiState.unReadMediaDownloadsNumber)
                } else {
                    badge.isVisible = false
                }
            }
        }
    }

    /**
     * Removing the pending hide first stops an earlier hideBrowser from making the browser
     * invisible again after it is shown.
     */
    private fun showBrowser() {
        binding.root.removeCallbacks(pendingBrowserHide)
        binding.browserNavFragment.visibility = View.VISIBLE
        findBrowserFragment()?.onResume()
    }

    /**
     * Pops one browser destination and hides the container at once, without the pause that
     * hideBrowser applies.
     */
    fun closeBrowser() {
        browserNavController.navigateUp()
        binding.browserNavFragment.visibility = View.INVISIBLE
    }

    /**
     * The ad is shown only when it is non-null and the activity is not finishing.
     */
    override fun onAdmobInterstitialLoaded(interstitialAd: InterstitialAd?) {
        if (!isFinishing) {
            if (interstitialAd != null) {
                interstitialAd.show(this)
            }
        }
    }

    override fun onAppLovinInterstitialLoaded(maxInterstitialAd: MaxInterstitialAd?) {
        if (!isFinishing) {
            if (maxInterstitialAd != null) {
                maxInterstitialAd.showAd()
            }
        }
    }

    override fun onFacebookInterstitialLoaded(interstitialAd: com.facebook.ads.InterstitialAd?) {
        if (!isFinishing) {
            if (interstitialAd != null) {
                interstitialAd.show()
            }
        }
    }

    /**
     * Refreshing monetization after every loader has failed lets a later attempt use fresh data.
     */
    override fun onAllInterstitialsFailed() {
        Log.d(TAG, "onAllInterstitialsFailed: ")
        SocialDownloaderApp.refreshMonetization()
    }

    /**
     * The container is made visible before navigating; either argument may be null and is passed
     * under the keys home_website and url.
     */
    fun openBrowser(homeWebsite: HomeWebsite?, url: String?) {
        binding.browserNavFragment.visibility = View.VISIBLE
        val bundle =
            bundleOf("home_website" to homeWebsite, "url" to url)
        browserNavController.navigate(R.id.globalActionToBrowserFragment, bundle)
    }

    /**
     * Closing an ad refreshes monetization, just as a cancel or total failure does.
     */
    override fun onInterstitialAdClosed() {
        SocialDownloaderApp.refreshMonetization()
    }

    override fun onLoadingAdCanceled() {
        SocialDownloaderApp.refreshMonetization()
    }

    private fun stopInAppReviewDelay() = countDownTimer?.cancel()

    /**
     * Cancelling here stops the timer from calling callInAppReview on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopInAppReviewDelay()
    }

    companion object {
        private const val TAG = "MainActivityX"
    }
}
