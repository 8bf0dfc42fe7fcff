/*
 * Bottom sheet that lists the media passed in navigation args and handles what the user does with
 * each item. Rename opens an input dialog whose result is written into the shared list item, and
 * then that row is refreshed. Download sends the item in a bundle to MediaDownloaderService and
 * then may load an interstitial ad. The fragment also acts as the ad callback: whichever ad
 * network reports a loaded ad shows it, but only while the activity is still alive.
 * detectedMediaList is set in onViewCreated before the adapter is built, because the adapter reads
 * it.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia

import ads.interstitial.InterstitialCallback
import ads.interstitial.InterstitialAdsManager
import android.os.Bundle
import android.text.SpannedString
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.applovin.mediation.ads.MaxInterstitialAd
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.databinding.DetectedMediaBottomSheetBinding
import com.evveria.socialdownloader.services.MediaDownloaderService
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.AndroidEntryPoint
import dialog.InputDialogs
import javax.inject.Inject

@AndroidEntryPoint
class DetectedMediaBottomSheetFragment :
    Hilt_DetectedMediaBottomSheetFragment<DetectedMediaBottomSheetBinding>(DetectedMediaBottomSheetBinding::inflate),
    InterstitialCallback {

    private val args: DetectedMediaBottomSheetFragmentArgs by navArgs()

    /**
     * Assigned only in onViewCreated; reading it earlier throws.
     */
    private lateinit var detectedMediaList: List<WebMedia>

    private var adapter: DetectedMediaAdapter? = null

    @Inject
    lateinit var interstitialAdsManager: InterstitialAdsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives this same list, so a name written into one of its elements is seen
        // by both.
        detectedMediaList = args.webMediaList.toList()

        // With no binding, no adapter is created, and the rename and download paths stay
        // unreachable.
        binding?.let { dialogBinding ->
            bindDetectedMediaList(dialogBinding)
        }
    }

    private fun bindDetectedMediaList(binding: DetectedMediaBottomSheetBinding) {
        adapter = DetectedMediaAdapter(
            detectedMediaList = detectedMediaList,
            onRenameClicked = { webMedia: WebMedia ->
                val dialogTitle = getString(R.string.msg_insert_name)
                val spannedDialogTitle = SpannedString.valueOf(dialogTitle)
                val negativeBtnText = getString(R.string.title_cancel)
                val submitBtnText = getString(R.string.title_save)
                InputDialogs.show(
                    context = this,
                    dialogTitle = spannedDialogTitle,
                    positiveBtnText = submitBtnText,
                    negativeBtnText = negativeBtnText,
                    callback = { input: String ->
                        onMediaNameChanged(
                            webMedia,
                            input
                        )
                    }
                )
            },
            onDownloadClicked = { webMedia: WebMedia ->
                onDownloadConfirmed(webMedia)
            }
        )

        binding.recyclerViewDetectedMedia.adapter = adapter
    }

    private fun onDownloadConfirmed(webMedia: WebMedia) {
        Log.d(TAG, "onDownloadConfirmed: webMedia:$webMedia")
        try {
            // bundleOf throws for values it cannot store; the catch below handles that and any
            // failure to start the service.
            val mediaDownloadData = bundleOf("bundle_extra_web_media" to webMedia)
            MediaDownloaderService.start(requireActivity(), mediaDownloadData)
            // The ad is only attempted once the service start has returned without throwing.
            loadClickInterstitial()
        } catch (e: Exception) {
            Log.e(TAG, "onDownloadVideoClicked: e:$e")
        }
    }

    internal fun onMediaNameChanged(webMedia: WebMedia, name: String) {
        // The element is found by equality. If nothing matches, the index is -1 and the lookup
        // below throws.
        val position = detectedMediaList.indexOf(webMedia)

        adapter?.detectedMediaList?.let { detectedMediaList ->
            detectedMediaList[position]
        }?.also { webMedia ->
            webMedia.name = name
        }

        // The row rebinds, so onBind shows the new name.
        adapter?.notifyItemChanged(position)
    }

    private fun loadClickInterstitial() {
        // The ad is skipped if monetization data is missing, the first interstitial is missing, or
        // it is not enabled.
        if (SocialDownloaderApp.monetizationData?.firstInterstitial?.enabled == true) {
            interstitialAdsManager.startLoading(
                requireActivity(),
                SocialDownloaderApp.monetizationData?.firstInterstitial,
                this,
                true
            )
        }
    }

    override fun onAppLovinInterstitialLoaded(ad: MaxInterstitialAd?) {
        // Returns when the fragment is detached (activity is null) or the activity is finishing,
        // so no ad appears over a dying screen.
        if (activity?.isFinishing != false || ad == null) return

        ad.showAd()
    }

    override fun onAdmobInterstitialLoaded(interstitialAd: InterstitialAd?) {
        if (activity?.isFinishing != false || interstitialAd == null) return

        interstitialAd.show(requireActivity())
    }

    override fun onFacebookInterstitialLoaded(interstitialAd: com.facebook.ads.InterstitialAd?) {
        if (activity?.isFinishing != false || interstitialAd == null) return

        interstitialAd.show()
    }

    /**
     * No retry is made; the failure is only logged.
     */
    override fun onAllInterstitialsFailed() {
        Log.d(TAG, "onAllInterstitialsFailed: ")
    }

    override fun onInterstitialAdClosed() {
    }

    override fun onLoadingAdCanceled() {
    }

    companion object {
        /**
         * 23 characters, the longest log tag older Android versions accept.
         */
        private const val TAG = "DetectedMediaBottomShee"
    }

}
