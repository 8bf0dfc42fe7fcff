/*
 * Shows the paged list of saved videos. Each video can be played in an external player chosen by
 * the user, or deleted after a confirmation dialog. It can also place one native ad in the list.
 * onViewCreated first binds the content, which clears the unread counter, builds the adapter and
 * starts collecting paging data. Only after that does it start the ad manager, and only when the
 * first native ad config is enabled. Each ad callback stores a NativeDataModel in the adapter and
 * rebinds position 1. Deletes are passed to the view model through processAction.
 */
package com.evveria.socialdownloader.ui.downloads

import model.SavedVideo
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.databinding.FragmentDownloadsBinding
import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.nativead.NativeAd
import app.nativeads.NativeAdCallbacks
import app.nativeads.NativeAdsManager
import app.nativeads.NativeDataModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.showConfirmDialog
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadsFragment :
    Hilt_DownloadsFragment<FragmentDownloadsBinding>(FragmentDownloadsBinding::inflate),
    NativeAdCallbacks {

    companion object {
        private const val TAG = "DownloadsFragment"
    }

    private val viewModel: DownloadsViewModel by viewModels()
    /**
     * Created in bindSavedVideosList. The page collector and the ad callbacks reach it through
     * null-checked calls, so they do nothing before it exists.
     */
    private var downloadsAdapter: DownloadsAdapter? = null


    @Inject
    lateinit var wrapContentLinearLayoutManager: WrapContentLinearLayoutManager

    @Inject
    lateinit var nativeAdsManager: NativeAdsManager

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when binding is non-null. Otherwise there is no list, no counter reset and no
        // paging collection.
        binding?.bindContent(
            allSavedVideos = viewModel.allSavedVideos,
            processAction = viewModel::processAction
        )

        // Missing monetization data or a missing firstNative config falls back to false, so no ad
        // is requested.
        val showNativeAd =
            SocialDownloaderApp.monetizationData?.firstNative?.enabled ?: false
        if (showNativeAd)
            nativeAdsManager.start(
                requireActivity(),
                this,
                SocialDownloaderApp.monetizationData?.firstNative
            )
    }

    private fun FragmentDownloadsBinding.bindContent(
        allSavedVideos: Flow<PagingData<SavedVideo>>,
        processAction: (Action) -> Unit
    ) {
        // Runs on every view creation, so each visit to the screen clears the unread count.
        viewModel.resetUnReadMediaNumber()
        bindSavedVideosList(allSavedVideos = allSavedVideos, onPlayClick = { savedVideo ->
            // Opens the saved video file in an external player
            context?.let { context ->
                savedVideo.path?.let { path ->
                    try {
                        val file = File(path)
                        // A path whose file no longer exists does nothing, with no message to the
                        // user.
                        if (file.exists()) {
                            // The authority is the package name plus ".file_provider".
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the provider's configured paths, and the generic catch below
                            // logs that.
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".file_provider",
                                file
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uri, "video/*")
                            // Lets the chosen player read the content URI without needing access
                            // to the raw file path.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            context.startActivity(
                                Intent.createChooser(
                                    intent,
                                    context.getString(R.string.action_play)
                                )
                            )
                        }
                    } catch (e: ActivityNotFoundException) {
                        Log.e("ContextExtensions", "viewVideo: ")
                    } catch (e: Exception) {
                        Log.e("ContextExtensions", "viewVideo: ")
                    }
                }
            }
        }, onDeleteClick = { savedVideo ->
            showConfirmDialog(
                this@DownloadsFragment,
                title = getString(R.string.msg_confirm_delete_video),
                onYesClick = {
                    processAction(Action.OnDeleteVideoClicked(savedVideo))
                })
        })
    }

    private fun FragmentDownloadsBinding.bindSavedVideosList(
        allSavedVideos: Flow<PagingData<SavedVideo>>,
        onPlayClick: (SavedVideo) -> Unit,
        onDeleteClick: (SavedVideo) -> Unit
    ) {
        downloadsAdapter = DownloadsAdapter(
            onPlayClicked = onPlayClick,
            onDeleteClicked = onDeleteClick
        )

        recyclerViewDownloads.layoutManager = wrapContentLinearLayoutManager
        recyclerViewDownloads.adapter = downloadsAdapter
        // Tied to the view lifecycle scope, so it stops when the view is destroyed. After each
        // page update, an item count of 0 shows the empty layout and anything else hides it.
        viewLifecycleOwner.lifecycleScope.launch {
            downloadsAdapter?.onPagesUpdatedFlow?.collect {
                if (downloadsAdapter?.itemCount == 0) {
                    noData.noDataLayout.visibility = View.VISIBLE
                } else {
                    noData.noDataLayout.visibility = View.GONE
                }
            }
        }

        // Each new PagingData is handed to the adapter. submitData suspends until a later emission
        // replaces it.
        repeatOnViewLifecycle(
            minActiveState = Lifecycle.State.STARTED,
            block = {
                allSavedVideos.collect { pagingData ->
                    downloadsAdapter?.submitData(pagingData)
                }
            }
        )
    }


    /**
     * Failure is only logged, and the list keeps whatever ad model it already holds.
     */
    override fun onAllNativeAdsFailed() {
        Log.e(TAG, "onAllNativeAdsFailed: ")
    }

    override fun onAppLovinNativeAdLoaded(maxAd: MaxAd?, maxNativeAdView: MaxNativeAdView?) {
        Log.d(TAG, "onAppLovinNativeAdLoaded: ")

        // AppLovin fills the last two slots and leaves the AdMob and Facebook slots null.
        downloadsAdapter?.nativeDataModel = (
            NativeDataModel(
                null, null, maxAd,
                maxNativeAdView
            )
        )
        // Only the item at position 1 is rebound after the ad model changes.
        downloadsAdapter?.notifyItemChanged(1)
    }

    override fun onAdMobNativeAdLoaded(nativeAd: com.google.android.gms.ads.nativead.NativeAd?) {
        Log.d(TAG, "onAdMobNativeAdLoaded: ")

        // AdMob fills the first slot only.
        downloadsAdapter?.nativeDataModel = (
            NativeDataModel(
                nativeAd, null, null, null
            )
        )
        downloadsAdapter?.notifyItemChanged(1)
    }

    override fun onFacebookNativeAdLoaded(nativeBannerAd: NativeBannerAd?) {
        Log.d(TAG, "onFacebookNativeAdLoaded: ")

        // The Facebook banner fills the second slot only.
        downloadsAdapter?.nativeDataModel = (
            NativeDataModel(
                null, nativeBannerAd, null, null
            )
        )
        downloadsAdapter?.notifyItemChanged(1)
    }
}
