/*
 * Shows paged saved videos in a RecyclerView with one native ad row inserted at adapter position
 * 1. getItemCount adds that extra slot, getItemViewType gives position 1 to the ad, and
 * onBindViewHolder shifts later video positions back by one to index the paged data. Video rows
 * show a thumbnail, file size and duration read from the file path, report play and delete taps to
 * the two constructor callbacks, and share the file themselves. The ad row reads nativeDataModel
 * and shows the first ad present among AdMob, Facebook and AppLovin, or hides itself.
 */
package com.evveria.socialdownloader.ui.downloads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.evveria.socialdownloader.R
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.gms.ads.nativead.NativeAd
import model.SavedVideo
import com.evveria.socialdownloader.databinding.ItemVideoDownloadedBinding
import com.evveria.socialdownloader.databinding.NativeAdBinding
import app.nativeads.NativeDataModel
import extensions.doOnDebouncedClick
import formatting.formatDuration
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import java.io.File

class DownloadsAdapter(
    private val onPlayClicked: (SavedVideo) -> Unit,
    private val onDeleteClicked: (SavedVideo) -> Unit
) : PagingDataAdapter<SavedVideo, RecyclerView.ViewHolder>(SavedVideo.DIFF_CALLBACK) {

    /**
     * Read on each ad bind; assigning it does not by itself redraw an ad row that is already
     * bound.
     */
    var nativeDataModel: NativeDataModel? = null

    companion object {
        private const val TAG = "DownloadsAdapter"

        private const val VIEW_TYPE_NATIVE_AD = 2
        private const val VIEW_TYPE_DOWNLOADED_MEDIA = 1
    }

    // One extra slot for the native ad once there is at least one item
    override fun getItemCount(): Int {
        // Counts the items currently presented by the paging snapshot, not the ad slot.
        val size = snapshot().items.size
        // Example: 3 videos give 4 rows, while 0 videos give 0 rows, so an empty list shows no ad.
        return if (size >= 1) size + 1 else size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_DOWNLOADED_MEDIA -> {
                // Position 0 maps to item 0, and position n above 1 maps to item n-1: with 3
                // videos, positions 0, 2 and 3 read items 0, 1 and 2. A null item, such as a
                // placeholder, leaves the row unbound.
                val content = getItem(if (position == 0) position else position - 1) ?: return
                (holder as DownloadViewHolder).bind(content)
                // A tap anywhere on the row plays the video, like the play button.
                holder.itemView.doOnDebouncedClick { onPlayClicked(content) }
            }
            // The model may still be null here, in which case the holder keeps its loading
            // shimmer.
            VIEW_TYPE_NATIVE_AD -> (holder as NativeAdViewHolder).onBind(
                nativeDataModel
            )
        }
    }

    /**
     * Any view type other than a video row gets the ad holder, bound onto the native_loading
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_DOWNLOADED_MEDIA -> DownloadViewHolder(
                ItemVideoDownloadedBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> NativeAdViewHolder(
                NativeAdBinding.bind(inflater.inflate(R.layout.native_loading, parent, false))
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With a single video, position 1 is the last row, so the ad follows it.
        return if (position == 1) VIEW_TYPE_NATIVE_AD
        else VIEW_TYPE_DOWNLOADED_MEDIA
    }

    class DownloadViewHolder(private val binding: ItemVideoDownloadedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(savedVideo: SavedVideo) {
            val context = binding.root.context

            binding.textVideoName.text = savedVideo.name
            val filePath = savedVideo.path
            Glide.with(binding.root).load(filePath).into(
                binding.imageThumb
            )
            // A null path becomes File(""), which does not exist and has length 0, so the size
            // reads as zero and the duration stays empty.
            val file = File(filePath ?: "")
            val fileSize = Formatter.formatShortFileSize(itemView.context, file.length())
            binding.textVideoSize.text = fileSize

            // Any failure while reading metadata, including a non-numeric duration, leaves the
            // duration text empty instead of crashing the bind.
            binding.textVideoDuration.text = try {
                if (file.exists()) {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(binding.root.context, Uri.parse(file.absolutePath))
                    // The duration key yields milliseconds as a string, or null when absent.
                    val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    retriever.release()
                    formatDuration(duration?.toInt())
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }

            // A new popup is built on each tap, holding the delete and share entries for this
            // row's video.
            binding.btnVideoOption.doOnDebouncedClick {
                val popupMenu = PopupMenu(context, binding.btnVideoOption)
                popupMenu.menu
                    .add(context.getString(R.string.action_delete))
                    .setOnMenuItemClickListener { item -> deleteVideo(savedVideo, item) }

                popupMenu.menu
                    .add(context.getString(R.string.action_share))
                    .setOnMenuItemClickListener { item -> shareVideo(context, savedVideo, item) }

                popupMenu.show()
            }

            // The holder reaches the adapter's private callbacks by casting its bindingAdapter to
            // DownloadsAdapter.
            binding.btnPlay.doOnDebouncedClick {
                (bindingAdapter as DownloadsAdapter).onPlayClicked(savedVideo)
            }
        }

        fun deleteVideo(savedVideo: SavedVideo, item: MenuItem): Boolean {
            (bindingAdapter as DownloadsAdapter).onDeleteClicked(savedVideo)
            // Returning true marks the menu click as handled.
            return true
        }

        fun shareVideo(context: Context, savedVideo: SavedVideo, item: MenuItem): Boolean {
            savedVideo.path?.let {
                try {
                    val file = File(it)
                    if (file.exists()) {
                        // The authority must match a FileProvider declared for the app;
                        // getUriForFile throws IllegalArgumentException for a file outside its
                        // configured paths, which the generic catch below logs.
                        val authority = context.packageName + ".file_provider"
                        val contentProviderUri = FileProvider.getUriForFile(context, authority, file)

                        // The file is shared through a content URI from the FileProvider, offered
                        // in a chooser titled with the share label.
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "video/*"
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, contentProviderUri)
                        context.startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                context.getString(R.string.action_share)
                            )
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                    // Raised when no activity can take the chooser intent; it is only logged, and
                    // a missing file or null path does nothing at all.
                    Log.e("ContextExtensions", "shareVideo: e:$e")
                } catch (e: Exception) {
                    Log.e("ContextExtensions", "shareVideo: e:$e")
                }
            }
            // Returning true marks the share click as handled, whatever the outcome.
            return true
        }
    }

    class NativeAdViewHolder(private val binding: NativeAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(nativeDataModel: NativeDataModel?) {
            val shimmerLayout = binding.shimmer
            // The shimmer starts on each bind and, with no model yet, keeps running over the
            // placeholder.
            shimmerLayout.startShimmer()
            nativeDataModel ?: return

            // Once a model exists, the placeholder card is hidden and the row shown before an ad
            // is chosen.
            shimmerLayout.stopShimmer()
            binding.placeholder.card.visibility = View.GONE
            binding.root.visibility = View.VISIBLE
            // AdMob takes priority, then the Facebook banner, then AppLovin.
            val admobNative: NativeAd? = nativeDataModel.admobNative
            if (admobNative != null) {
                binding.nativeAdView.apply {
                    visibility = View.VISIBLE
                    val colorDrawable = ColorDrawable(
                        itemView.context.resources.getColor(
                            R.color.opal_500,
                            null
                        )
                    )
                    // The template background is set to the app's opal_500 color.
                    val style = NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build()

                    this.setStyles(style)
                    setNativeAd(admobNative)
                }
            } else {
                val facebookNativeBanner: NativeBannerAd? = nativeDataModel.facebookNative
                if (facebookNativeBanner != null) {
                    // The template view is hidden so only the rendered Facebook banner shows in
                    // the container.
                    binding.nativeAdView.visibility = View.GONE
                    val adView = NativeBannerAdView.render(
                        itemView.context,
                        facebookNativeBanner,
                        NativeBannerAdView.Type.HEIGHT_100
                    )
                    // The container is cleared first, so a rebind of a recycled holder shows one
                    // view.
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(adView)
                } else {
                    val applovinNativeMax = nativeDataModel.lovinNativeAd
                    val applovinNativeAdView: MaxNativeAdView? = nativeDataModel.maxNativeAdView
                    // AppLovin needs both the loaded ad and its prepared view.
                    if (applovinNativeMax != null && applovinNativeAdView != null) {
                        binding.nativeAdView.visibility = View.GONE
                        // The view leaves any holder that an earlier bind gave it.
                        (applovinNativeAdView.parent as? ViewGroup)?.removeView(applovinNativeAdView)
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(applovinNativeAdView)
                    } else {
                        // With no ad present, the row is hidden but still occupies position 1 in
                        // the item count.
                        binding.root.visibility = View.GONE
                    }
                }
            }
        }
    }
}
