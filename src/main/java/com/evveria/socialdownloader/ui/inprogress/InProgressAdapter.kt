package com.evveria.socialdownloader.ui.inprogress

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evveria.socialdownloader.R
import com.facebook.ads.NativeBannerAdView

import com.evveria.socialdownloader.databinding.ItemDownloadInProgressBinding
import com.evveria.socialdownloader.databinding.NativeAdBinding

import download.MediaDownloadState

import app.nativeads.NativeDataModel

import app.media.thumbnail.VideoThumbnailLoader

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.google.android.ads.nativetemplates.NativeTemplateStyle

import format.Units

import com.evveria.socialdownloader.data.downloader.DownloadState

import kotlin.math.roundToInt

/**
 * Shows in-progress downloads with one native ad slot after the first download.
 */
class InProgressAdapter(
    var mediaDownloadStateList: List<MediaDownloadState>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on each bind of the ad row, so after changing it the ad row must be rebound to show it.
     */
    var nativeDataModel: NativeDataModel? = null

    companion object {
        private const val VIEW_TYPE_DOWNLOADED_MEDIA = 1
        private const val VIEW_TYPE_NATIVE_AD = 2
    }

    /**
     * Bind the views with their relevant values.
     *
     * @param   holder      The view holder with the views.
     * @param   position    The current position of the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_DOWNLOADED_MEDIA) {
            // Position 0 maps to download 0 and later positions shift back by one past the ad, so
            // position 3 shows download 2.
            val mediaDownloadState =
                if (position == 0) mediaDownloadStateList?.get(position)
                else mediaDownloadStateList?.get(position - 1)

            (holder as InProgressViewHolder).onBind(mediaDownloadState)
        } else if (getItemViewType(position) == VIEW_TYPE_NATIVE_AD) {
            (holder as NativeAdViewHolder).onBind(nativeDataModel)
        }
    }

    /**
     * Inflate the views to the view holders.
     *
     * @param   parent      The part of the UI displaying the item.
     * @param   viewType    The current type of the view.
     *
     * @return  the view holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_DOWNLOADED_MEDIA) {
            InProgressViewHolder(
                ItemDownloadInProgressBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            NativeAdViewHolder(
                NativeAdBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * The number of item in the list which has to be displayed
     *
     * @return    The number of downloads plus one for the ad, or 0 when there are none.
     */
    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing shows at all, not even the ad.
        val realItemCount = mediaDownloadStateList?.size ?: 0
        return if (realItemCount < 1) {
            0
        } else {
            // One extra row for the ad; with one download the ad still takes position 1 after it.
            realItemCount + 1
        }
    }

    /**
     * Display the native ad view second in the list.
     *
     * @param   position    The current position of the item.
     *
     * @return  the view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Position 1 is always the ad, so with N downloads positions 0 and 2..N hold downloads.
        return if (position == 1) VIEW_TYPE_NATIVE_AD
        else VIEW_TYPE_DOWNLOADED_MEDIA
    }

    class InProgressViewHolder(
        private val binding: ItemDownloadInProgressBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // The thumbnail load of the item bound last; a new bind cancels it.
        private var thumbnailJob: Job? = null

        fun onBind(mediaDownloadState: MediaDownloadState?) {
            thumbnailJob?.cancel()
            with(binding) {
                videoName.text = mediaDownloadState?.media?.name

                val thumbnail = mediaDownloadState?.media?.thumbnail
                if (!thumbnail.isNullOrEmpty()) {
                    Glide.with(root)
                        .load(thumbnail)
                        .into(image)
                } else if (mediaDownloadState?.media?.url != null) {
                    // Without a thumbnail, load a bitmap from the media URL in the owner's scope
                    thumbnailJob = itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        // Runs in the view owner's lifecycle scope; a rebind of the holder cancels
                        // it, so the bitmap cannot land on a reused row.
                        val bitmap = VideoThumbnailLoader.loadThumbnail(mediaDownloadState.media.url)
                        image.setImageBitmap(bitmap)
                    }
                }

                val progress = mediaDownloadState?.progress
                // Progress other than DownloadState.InProgress, or null, leaves the bar and text as the
                // recycled row had them.
                when (progress) {
                    is DownloadState.InProgress -> {
                        // The bar works on whole numbers, so fractional amounts are cut down, for
                        // example 12.7 of 40.2 shows as 12 of 40.
                        progressBar.max = progress.total.toInt()
                        progressBar.progress = progress.length.toInt()
                        // The text rounds instead, so 12.7 of 40.2 reads as 13 / 40 with the unit
                        // label.
                        downloadData.text =
                            "${progress.length.roundToInt().toString()}${Units.label(progress.format)} / ${progress.total.roundToInt()
                                .toString()}${Units.label(progress.format)}"
                    }
                    else -> {}
                }
            }
        }
    }

    class NativeAdViewHolder(
        private val binding: NativeAdBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(nativeDataModel: NativeDataModel?) {
            with(binding) {
                shimmer.hideShimmer()
                placeholder.card.visibility = View.GONE

                // The first ad source present wins: the native ad, then the Facebook ad, then the
                // MAX ad and its view.
                if (nativeDataModel?.admobNative != null) {
                    nativeAdView.visibility = View.VISIBLE

                    val backgroundColor = ColorDrawable(
                        itemView.context.resources.getColor(
                            R.color.opal_500,
                            null
                        )
                    )

                    val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build()
                    nativeAdView.setStyles(styles)
                    nativeAdView.setNativeAd(nativeDataModel.admobNative)
                } else if (nativeDataModel?.facebookNative != null) {
                    nativeAdView.visibility = View.GONE
                    val adView = NativeBannerAdView.render(
                        itemView.context,
                        nativeDataModel.facebookNative,
                        NativeBannerAdView.Type.HEIGHT_100
                    )
                    // Each bind replaces the views that an earlier bind added to the container.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                } else if (nativeDataModel?.lovinNativeAd != null && nativeDataModel.maxNativeAdView != null) {
                    nativeAdView.visibility = View.GONE
                    // A view can have only one parent, so the MAX view leaves any row that an
                    // earlier bind gave it.
                    (nativeDataModel.maxNativeAdView.parent as? ViewGroup)?.removeView(nativeDataModel.maxNativeAdView)
                    adContainer.removeAllViews()
                    adContainer.addView(nativeDataModel.maxNativeAdView)
                }
            }
        }
    }
}
