/*
 * Lists current download states in a RecyclerView and, when the monetization config enables a
 * first native ad, also loads that ad into the list. onViewCreated binds the list first and then
 * starts the ads manager, so the adapter is attached before any ad callback can touch it. Each
 * emission of MediaDownloaderService.downloadStates replaces the adapter's list and toggles the
 * empty-state layout. The ad callbacks share the adapter with the collector, writing
 * nativeDataModel and requesting a redraw.
 */
package com.evveria.socialdownloader.ui.inprogress

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.services.MediaDownloaderService
import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import com.evveria.socialdownloader.databinding.FragmentProgressBinding
import app.nativeads.NativeAdCallbacks
import app.nativeads.NativeAdsManager
import app.nativeads.NativeDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Shows the list of active downloads and takes native ad results into the same adapter through
 * NativeAdCallbacks.
 */
@AndroidEntryPoint
class InProgressFragment :
    Hilt_InProgressFragment<FragmentProgressBinding>(FragmentProgressBinding::inflate),
    NativeAdCallbacks {

    /**
     * Hilt injects these lateinit fields before onViewCreated runs, so they are set by the time
     * the list is bound.
     */
    @Inject
    lateinit var inProgressAdapter: InProgressAdapter

    @Inject
    lateinit var linearLayoutManager: WrapContentLinearLayoutManager

    @Inject
    lateinit var nativeAdsManager: NativeAdsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null, the list is never bound, but the ad request below still starts.
        binding?.let { bindContent(it) }
        // The null check is covered by the == true test, which is false when either
        // monetizationData or firstNative is null.
        if (SocialDownloaderApp.monetizationData?.firstNative != null && SocialDownloaderApp.monetizationData?.firstNative?.enabled == true) {
            nativeAdsManager.start(
                requireActivity(),
                this,
                SocialDownloaderApp.monetizationData?.firstNative
            )
        }
    }

    private fun bindContent(binding: FragmentProgressBinding) {
        bindRecyclerView(binding)
    }

    private fun bindRecyclerView(binding: FragmentProgressBinding) {

        binding.recyclerViewInProgress.layoutManager = linearLayoutManager
        binding.recyclerViewInProgress.adapter = inProgressAdapter

        // Collection runs for the view's lifecycle scope and redraws the whole list on every
        // emitted state, so the adapter always holds the latest snapshot.
        viewLifecycleOwner.lifecycleScope.launch {
            MediaDownloaderService.downloadStates.collect {
                // An empty list still reaches the adapter below, so stale rows are cleared while
                // the empty-state layout shows.
                if (it.isEmpty()) {
                    binding.noData.noDataLayout.visibility = View.VISIBLE
                } else {
                    binding.noData.noDataLayout.visibility = View.GONE
                }
                inProgressAdapter.mediaDownloadStateList = it
                inProgressAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFacebookNativeAdLoaded(facebookAd: NativeBannerAd) {
        inProgressAdapter.nativeDataModel = NativeDataModel(null, facebookAd, null, null)
        // Only position 1 is redrawn here, while the AppLovin path rebinds every row.
        inProgressAdapter.notifyItemChanged(1)
    }

    override fun onAdMobNativeAdLoaded(adMobAd: NativeAd) {
        inProgressAdapter.nativeDataModel = NativeDataModel(adMobAd, null, null, null)
        inProgressAdapter.notifyItemChanged(1)
    }

    override fun onAppLovinNativeAdLoaded(appLovinMaxAd: MaxAd?, nativeView: MaxNativeAdView?) {
        inProgressAdapter.nativeDataModel = NativeDataModel(null, null, appLovinMaxAd, nativeView)
        inProgressAdapter.notifyDataSetChanged()
    }

    /**
     * On failure nativeDataModel keeps its previous value, so no ad is added.
     */
    override fun onAllNativeAdsFailed() {}

    companion object {
        private const val TAG = "InProgressFragment"
    }
}
