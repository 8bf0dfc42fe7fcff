/*
 * Runs the home screen: a search box that opens a typed URL, or a web search for other text, in
 * the host activity's browser, a grid of websites, up to two promoted app tiles, a family-apps
 * link and a native ad slot. The view model's UI state drives the tiles, the link and the
 * remove-ad text. For users without the premium plan it connects the billing client, stores the
 * premium product's details once setup succeeds and starts the purchase flow from the remove-ad
 * text. Purchase updates are acknowledged when needed, and then the plan is set to premium through
 * the view model. The lifecycle order matters: onAttach captures the host activity, onViewCreated
 * binds the views and on Android 13+ asks for notification permission, and onResume starts native
 * ad loading when remote monetization data enables it.
 */
package com.evveria.socialdownloader.ui.home

import adapter.WebsiteAdapter
import app.nativeads.NativeAdCallbacks
import app.nativeads.NativeAdsManager
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import billing.ProductIds
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppAdFirebase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase
import com.evveria.socialdownloader.databinding.FragmentHomeBinding
import com.evveria.socialdownloader.ui.MainActivity
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import extensions.showAlertDialog
import extensions.showToast
import extensions.tryOpenNotificationSettings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PlanType
import apps.openPlayStore
import com.evveria.socialdownloader.utils.web.mediadetection.HomeWebsitesData

/**
 * The fragment is its own billing listener and native-ad callback, so it passes itself to both the
 * billing client and the ads manager.
 */
@AndroidEntryPoint
internal class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), BillingClientStateListener,
    PurchasesUpdatedListener, NativeAdCallbacks {

    @Inject
    lateinit var gridLayoutManager: GridLayoutManager

    @Inject
    lateinit var billingClient: BillingClient

    @Inject
    lateinit var nativeAdsManager: NativeAdsManager

    /**
     * This stays null when the host is not MainActivity, and then search submits and website taps
     * do nothing, because both calls go through the safe call.
     */
    private var mainActivity: MainActivity? = null
    /**
     * This is filled by queryPurchases only after billing setup returns OK, so tapping the
     * remove-ad text before that shows the failed-to-get-data toast instead of starting a
     * purchase.
     */
    private var productDetail: ProductDetails? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * The launcher is registered in a property initializer so that it exists before the fragment
     * reaches STARTED, which the Activity Result API requires.
     */
    private val postNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onNotificationPermissionResult,
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        if (activity is MainActivity) {
            mainActivity = activity
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Ads load only when firstNative exists and its enabled flag is exactly true; a null flag
        // counts as disabled.
        val isEnabled = SocialDownloaderApp.monetizationData?.firstNative != null &&
                SocialDownloaderApp.monetizationData?.firstNative?.enabled == true

        // This runs on every resume, so the ads manager is started again each time the fragment
        // comes back to the foreground.
        if (isEnabled) {
            nativeAdsManager.start(
                requireActivity(),
                this,
                SocialDownloaderApp.monetizationData?.firstNative
            )
        }
    }

    override fun onDestroyView() {
        // The injected GridLayoutManager lives as long as the fragment, not the view. A layout
        // manager can be attached to only one RecyclerView, so detaching it here lets
        // setupHomeWebsites attach it to the new RecyclerView when the view is recreated.
        binding?.recyclerWebsites?.layoutManager = null
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
    }

    private fun bindContent(binding: FragmentHomeBinding) {
        setupToolbar(binding)
        // Each emitted state rebinds the app tiles, the family-apps link and the plan UI together.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                bindAppAds(binding, state.appAdsList)
                bindFamilyApps(binding, state.familyAppsList, state.shouldShowFamilyApps)
                // Each emission with a non-premium plan calls startConnection again and sets a new
                // click listener.
                bindUserPlan(binding, state.userPlan)
            }
        }
        // The website grid does not depend on UI state, so it is set up once per view, outside the
        // collector.
        setupHomeWebsites(binding)
    }

    /**
     * Only the first two entries are used. For a null or empty list both tiles keep their current
     * visibility. For example, [valid ad] shows tile 1 and hides tile 2, and [null, valid ad]
     * hides tile 1 and shows tile 2.
     */
    private fun bindAppAds(binding: FragmentHomeBinding, appAdsList: List<AppAdFirebase?>?) {
        if (!appAdsList.isNullOrEmpty()) {
            val appAdFirebase = appAdsList[0]
            if (appAdFirebase != null && !appAdFirebase.appPackageName.isNullOrEmpty()) {
                val ad = appAdsList[0]
                binding.appAd1.apAdLayout.isVisible = true
                with(binding.appAd1) {
                    Glide.with(apAdLayout)
                        .load(ad?.iconUrl)
                        .into(apAdIcon)

                    apAdLayout.setOnClickListener {
                        requireContext().openPlayStore(ad?.appPackageName)
                    }
                }
            } else {
                // isInvisible keeps the tile's space in the layout, so tile 2 stays in the same
                // place when tile 1 is hidden.
                binding.appAd1.apAdLayout.isInvisible = true
            }

            if (appAdsList.size > 1) {
                val appAdFirebase = appAdsList[1]
                if (appAdFirebase != null && !appAdFirebase.appPackageName.isNullOrEmpty()) {
                    val ad = appAdsList[1]
                    binding.appAd2.apAdLayout.isVisible = true
                    with(binding.appAd2) {
                        Glide.with(apAdLayout)
                            .load(ad?.iconUrl)
                            .into(apAdIcon)

                        apAdLayout.setOnClickListener {
                            requireContext().openPlayStore(ad?.appPackageName)
                        }
                    }
                } else {
                    binding.appAd2.apAdLayout.isInvisible = true
                }
            } else {
                binding.appAd2.apAdLayout.isInvisible = true
            }
        }
    }

    private fun setupToolbar(binding: FragmentHomeBinding) {
        with(binding.toolbar.searchView) {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Text that is not a valid URL becomes a search query. For example, "red cats"
                    // is sent as a search URL ending in q=red%20cats, while a full http or https
                    // URL passes through unchanged.
                    val validUrl = if (!URLUtil.isValidUrl(query)) {
                        "https://www.google.com/search?q=${Uri.encode(query)}"
                    } else {
                        // This branch is reached only when isValidUrl returned true, which it
                        // never does for null.
                        query!!
                    }
                    mainActivity?.openBrowser(null, validUrl)
                    // Returning true marks the submit as handled, so the SearchView does not run
                    // its default action.
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return true
                }
            })
        }
        // This uses the fragment's binding property rather than the parameter, so the clear button
        // stays hidden only while that property is non-null.
        this.binding?.toolbar?.clearButton?.isGone = true
    }

    private fun setupHomeWebsites(binding: FragmentHomeBinding) {
        val socialWebsitesAdapter = WebsiteAdapter(HomeWebsitesData.websites) {
            // A tapped website is passed as the first argument with an empty URL, while a search
            // passes null and the URL.
            mainActivity?.openBrowser(it, "")
        }

        binding.recyclerWebsites.apply {
            layoutManager = gridLayoutManager
            adapter = socialWebsitesAdapter
        }
    }

    private fun bindUserPlan(binding: FragmentHomeBinding, userPlan: PlanType) {
        if (userPlan == PlanType.PREMIUM_PLAN) {
            binding.textRemoveAd.isInvisible = true
        } else {
            binding.textRemoveAd.isVisible = true
            // The result arrives in onBillingSetupFinished, which loads the product details used
            // by the click handler below.
            billingClient.startConnection(this)
            binding.textRemoveAd.setOnClickListener {
                startPurchaseTheProduct()
            }
        }
    }

    private fun startPurchaseTheProduct() {
        val productDetails = productDetail
        if (productDetails == null) {
            showToast(R.string.msg_failed_get_data)
            return
        }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .apply {
                    setProductDetails(productDetails)
                    // An offer token is set only for products with one-time purchase details; any
                    // other product is sent without one.
                    if (productDetails.oneTimePurchaseOfferDetails != null) {
                        setOfferToken(productDetails.oneTimePurchaseOfferDetails!!.offerToken)
                    }
                }
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The returned result is only logged, because the purchase outcome is delivered later to
        // onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
        Log.d(TAG, "startPurchaseTheProduct: $billingResult")
    }

    private fun bindFamilyApps(
        binding: FragmentHomeBinding,
        familyAppsList: List<FamilyAppFirebase>?,
        shouldShowFamilyApps: Boolean
    ) {
        // The link is shown only when the list has entries and the state also allows it; otherwise
        // it is hidden but keeps its space.
        if (!familyAppsList.isNullOrEmpty() && shouldShowFamilyApps) {
            binding.textFamilyApps.isVisible = true
            binding.textFamilyApps.setOnClickListener {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToFamilyAppsFragment()
                )
            }
        } else {
            binding.textFamilyApps.isInvisible = true
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when {
            // An OK response with a null purchase list falls through to the else branch and shows
            // the failure toast.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                purchases.forEach {
                    // Each purchase gets its own coroutine, so the purchases are handled
                    // independently and in no guaranteed order.
                    lifecycleScope.launch {
                        handlePurchase(it)
                    }
                }
            }

            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d(
                    TAG,
                    "onPurchasesUpdated : Not Ok user canceled ${billingResult.debugMessage}"
                )
                showToast(R.string.msg_user_canceled_payment)
            }

            else -> {
                showToast(R.string.msg_billing_payment_failed)
            }
        }
    }

    private suspend fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases fail this check and only show the not-completed toast,
        // without granting premium.
        val isAcknowledgePurchaseCompleted = purchase.purchaseState ==
                Purchase.PurchaseState.PURCHASED
        if (isAcknowledgePurchaseCompleted) {
            // An acknowledged purchase counts as paid right away, while an unacknowledged one
            // grants premium only after the acknowledge call reports OK.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                        checkAcknowledgeStatus(it)
                    }
                }
            } else {
                onPaymentSuccess()
            }
        } else {
            showToast(R.string.msg_purchase_not_completed)
        }
    }

    /** Runs [handlePurchase] for [purchase] in the fragment's scope (PurchaseHandler's entry). */
    fun launchHandlePurchase(purchase: Purchase) {
        lifecycleScope.launch {
            handlePurchase(purchase)
        }
    }

    /**
     * Only an OK setup triggers the product query. Other response codes are ignored, so
     * productDetail stays null.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "onBillingSetupFinished: Ok")
                lifecycleScope.launch {
                    queryPurchases()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Nothing reconnects here; a new connection is attempted only on the next non-premium plan
     * emission.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected: ")
    }

    /**
     * This fetches product details for the premium product id and keeps the first entry; it does
     * not query owned purchases.
     */
    private suspend fun queryPurchases() {
        Log.d(TAG, "queryPurchases: ")
        val productsList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        productsList.add(ProductIds.PREMIUM_PRODUCT_ID)

        // Start the query.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productsList)
            .build()
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams)
        }

        // A null or empty result leaves any earlier productDetail unchanged.
        if (!productDetailsResult.productDetailsList.isNullOrEmpty()) {
            productDetail = productDetailsResult.productDetailsList?.get(0)
        }
        Log.d(TAG, "processPurchases: result:$productDetailsResult")
    }

    private fun checkAcknowledgeStatus(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                onPaymentSuccess()
            }

            else -> {
                // A failed acknowledgement is only logged, so the plan stays unchanged and the
                // remove-ad text stays visible.
                Log.e(TAG, "checkAcknowledgeStatus: error")
            }
        }
    }

    private fun onPaymentSuccess() {
        // Saving the plan through the view model presumably causes a new state emission, whose
        // bindUserPlan then keeps the remove-ad text hidden.
        viewModel.updateUserPlan(true)
        showToast(R.string.msg_billing_payment_success)
        binding?.textRemoveAd?.isInvisible = true
    }

    override fun onAdMobNativeAdLoaded(nativeAd: NativeAd?) {
        // isVisible is false when the fragment is not added, is hidden or has no attached view, so
        // an ad that arrives late is dropped without touching the binding.
        if (!isVisible) {
            return
        }
        Log.d(TAG, "onAdMobNativeAdLoaded: ")
        binding?.nativeAd?.shimmer?.hideShimmer()
        // The placeholder card is hidden for every network; the AdMob template is shown only when
        // an ad is actually present.
        binding?.nativeAd?.toolbarCard?.cardView?.isGone = true

        if (nativeAd != null) {
            binding?.nativeAd?.templateView?.isVisible = true
            val background = ColorDrawable(
                resources.getColor(R.color.opal_500, null)
            )
            val styles = NativeTemplateStyle.Builder()
                .withMainBackgroundColor(background)
                .build()
            binding?.nativeAd?.templateView?.setStyles(styles)
            binding?.nativeAd?.templateView?.setNativeAd(nativeAd)
        }
    }

    override fun onFacebookNativeAdLoaded(nativeAd: NativeBannerAd?) {
        if (!isVisible) {
            return
        }
        Log.d(TAG, "onFacebookNativeAdLoaded: ")
        binding?.nativeAd?.shimmer?.hideShimmer()
        binding?.nativeAd?.toolbarCard?.cardView?.isGone = true
        // The AdMob template is hidden so that only the container holds this network's banner.
        binding?.nativeAd?.templateView?.isGone = true

        if (nativeAd != null) {
            val nativeBannerAdView = NativeBannerAdView.render(
                requireContext(),
                nativeAd,
                NativeBannerAdView.Type.HEIGHT_100
            )
            // The container is cleared first so that a repeated load replaces the old banner
            // instead of stacking a second one.
            binding?.nativeAd?.containerView?.removeAllViews()
            binding?.nativeAd?.containerView?.addView(nativeBannerAdView)
        }
    }

    override fun onAppLovinNativeAdLoaded(
        nativeAd: MaxAd?,
        nativeAdView: MaxNativeAdView?
    ) {
        if (!isVisible) {
            return
        }
        Log.d(TAG, "onAppLovinNativeAdLoaded: ")
        binding?.nativeAd?.shimmer?.hideShimmer()
        binding?.nativeAd?.toolbarCard?.cardView?.isGone = true
        binding?.nativeAd?.templateView?.isGone = true

        // Both the ad and its view must be present, because only the view is added to the
        // container.
        if (nativeAd != null && nativeAdView != null) {
            binding?.nativeAd?.containerView?.removeAllViews()
            binding?.nativeAd?.containerView?.addView(nativeAdView)
        }
    }

    /**
     * Only a log line is written: the shimmer and placeholder card are left as they were.
     */
    override fun onAllNativeAdsFailed() {
        Log.d(TAG, "onAllNativeAdsFailed: ")
    }

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * Being in the companion object, this callback has no access to fragment state, and the
         * grant result has no effect.
         */
        private fun onNotificationPermissionResult(isGranted: Boolean) {
            // The permission result is ignored.
        }
    }

    /**
     * The dialog appears each time the view is created while the permission is not granted, until
     * the user grants it.
     */
    private fun checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showAlertDialog(
                title = getString(R.string.title_notification_permission),
                message = getString(R.string.notification_permission_message),
                positiveButtonString = getString(R.string.action_ok),
                negativeButtonString = getString(R.string.title_cancel),
                {
                    val shouldShowRequestPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    // A true rationale means the user has denied the permission before, so the
                    // user is sent to notification settings instead of being asked again.
                    if (shouldShowRequestPermissionRationale) {
                        tryOpenNotificationSettings()
                    } else {
                        postNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { bindContent(it) }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
    }

}
