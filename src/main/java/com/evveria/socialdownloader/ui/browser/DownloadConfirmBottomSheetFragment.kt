/*
 * Confirms one media download from the browser and fills spare space with a native ad.
 * onViewCreated shows the media's name and size from the navigation arguments, wires the Download
 * button and, when the app's monetization data enables the first native slot, starts the native ad
 * manager, whose callbacks put an AdMob ad in the template view or swap in a Facebook or AppLovin
 * view. On confirm the download service starts, the button is disabled and the interstitial flow
 * begins; its callbacks all end by dismissing the sheet.
 */
package com.evveria.socialdownloader.ui.browser

import ads.interstitial.InterstitialAdsManager
import ads.interstitial.InterstitialCallback
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.nativeads.NativeAdCallbacks
import app.nativeads.NativeAdsManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.databinding.DownloadConfirmBottomSheetBinding
import com.evveria.socialdownloader.services.MediaDownloaderService
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import extensions.doOnDebouncedClick
import javax.inject.Inject

/**
 * Shows the media the page asked to download with a native ad; Download starts it in the
 * download service, then the click interstitial runs and the sheet closes when it is over.
 */
@AndroidEntryPoint
class DownloadConfirmBottomSheetFragment :
    Hilt_DownloadConfirmBottomSheetFragment<DownloadConfirmBottomSheetBinding>(DownloadConfirmBottomSheetBinding::inflate),
    NativeAdCallbacks,
    InterstitialCallback {

    private val args: DownloadConfirmBottomSheetFragmentArgs by navArgs()

    @Inject
    lateinit var nativeAdsManager: NativeAdsManager

    @Inject
    lateinit var interstitialAdsManager: InterstitialAdsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webMedia = args.webMedia
        binding?.let { binding ->
            binding.textMediaName.text = webMedia?.name
            // size is text; toLongOrNull gives null for a missing or non-numeric size, leaving the
            // field empty, while a byte count such as "1048576" is formatted as a short size for
            // the device locale.
            binding.textMediaSize.text = webMedia?.size?.toLongOrNull()?.let {
                Formatter.formatShortFileSize(requireContext(), it)
            }
            // Disabled when there is no media or no url, so the click below cannot start a
            // download of media without one.
            binding.btnDownload.isEnabled = webMedia?.url != null
            binding.btnDownload.doOnDebouncedClick {
                if (webMedia != null) onDownloadConfirmed(webMedia)
            }
        }
        // If monetizationData or firstNative is null, or the slot is disabled, no native ad is
        // requested and no native callback arrives.
        val nativeAd = SocialDownloaderApp.monetizationData?.firstNative
        if (nativeAd?.enabled == true) {
            nativeAdsManager.start(requireActivity(), this, nativeAd)
        }
    }

    private fun onDownloadConfirmed(webMedia: WebMedia) {
        Log.d(TAG, "onDownloadConfirmed: webMedia:$webMedia")
        try {
            // bundleOf throws for a value type a Bundle cannot hold; that exception, like one from
            // starting the service, is only logged by the catch below.
            val mediaDownloadData = bundleOf("bundle_extra_web_media" to webMedia)
            MediaDownloaderService.start(requireActivity(), mediaDownloadData)
            // Disabling after the service starts keeps a second confirm from queuing the same
            // media while the interstitial loads; if start throws, the button stays enabled so the
            // user can try again.
            binding?.btnDownload?.isEnabled = false
            loadClickInterstitial()
        } catch (e: Exception) {
            Log.e(TAG, "onDownloadConfirmed: e:$e")
        }
    }

    private fun loadClickInterstitial() {
        val interstitial = SocialDownloaderApp.monetizationData?.firstInterstitial
        // With no enabled interstitial the sheet closes at once; otherwise it stays open until one
        // of the interstitial callbacks below dismisses it.
        if (interstitial?.enabled == true) {
            interstitialAdsManager.startLoading(requireActivity(), interstitial, this, true)
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onAdmobInterstitialLoaded(interstitialAd: InterstitialAd?) {
        // activity?.isFinishing != false is true both when the activity is finishing and when the
        // fragment has no activity, so the ad is shown only into a live activity.
        if (activity?.isFinishing != false || interstitialAd == null) return
        interstitialAd.show(requireActivity())
    }

    override fun onFacebookInterstitialLoaded(interstitialAd: com.facebook.ads.InterstitialAd?) {
        if (activity?.isFinishing != false || interstitialAd == null) return
        interstitialAd.show()
    }

    override fun onAppLovinInterstitialLoaded(appLovinAd: MaxInterstitialAd?) {
        if (activity?.isFinishing != false || appLovinAd == null) return
        appLovinAd.showAd()
    }

    /**
     * Each end of the interstitial flow, whether failure, close or cancel, dismisses the sheet;
     * isAdded skips a callback arriving after the fragment has left its activity, and state loss
     * is allowed because the callback may come after the state was saved.
     */
    override fun onAllInterstitialsFailed() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onInterstitialAdClosed() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onLoadingAdCanceled() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /**
     * Each native callback drops the ad when binding is null, since the manager may report after
     * onDestroyView; AdMob ads fill the template view, which is shown with the opal_500
     * background.
     */
    override fun onAdMobNativeAdLoaded(nativeAd: NativeAd?) {
        val binding = binding ?: return
        if (nativeAd == null) return
        binding.templateView.isVisible = true
        val styles = NativeTemplateStyle.Builder()
            .withMainBackgroundColor(ColorDrawable(resources.getColor(R.color.opal_500, null)))
            .build()
        binding.templateView.setStyles(styles)
        binding.templateView.setNativeAd(nativeAd)
    }

    override fun onFacebookNativeAdLoaded(nativeBannerAd: NativeBannerAd?) {
        val binding = binding ?: return
        if (nativeBannerAd == null) return
        // Facebook and AppLovin ads hide the template and replace whatever ad_container holds, so
        // a later ad from another network does not stack on an earlier one.
        binding.templateView.isGone = true
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(
            NativeBannerAdView.render(requireContext(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100)
        )
    }

    override fun onAppLovinNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
        val binding = binding ?: return
        if (nativeAd == null || nativeAdView == null) return
        binding.templateView.isGone = true
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(nativeAdView)
    }

    /**
     * A failed native load is only logged; the sheet still works without an ad.
     */
    override fun onAllNativeAdsFailed() {
        Log.d(TAG, "onAllNativeAdsFailed: ")
    }

    companion object {
        /**
         * Cut to 23 characters, the log tag limit Android enforced before API 26.
         */
        private const val TAG = "DownloadConfirmBottomSh"
    }
}
