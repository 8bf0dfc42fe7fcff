/*
 * Shows detected web media as RecyclerView rows with a name, a thumbnail and a readable size, and
 * passes rename and download taps to callbacks the owner supplies. A non-empty thumbnail string is
 * loaded straight into the image by Glide. Otherwise a coroutine on the view's lifecycle scope
 * builds a bitmap from the media URL. That job is kept on the holder so a later bind can stop it.
 * The click handlers reach the callbacks through bindingAdapter, so holders must be created by
 * this adapter.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import extensions.doOnDebouncedClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.databinding.ItemDetectedMediaBinding
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import image.ThumbnailTransformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.thumbnail.VideoThumbnailLoader

class DetectedMediaAdapter constructor(
    val detectedMediaList: List<WebMedia>,
    val onRenameClicked: (WebMedia) -> Unit,
    val onDownloadClicked: (WebMedia) -> Unit
) :
    RecyclerView.Adapter<DetectedMediaAdapter.DetectedMediaViewHolder>() {

    override fun onBindViewHolder(holder: DetectedMediaViewHolder, position: Int) {
        // The position indexes straight into the list, so getItemCount must report the size of
        // this same list.
        holder.onBind(detectedMediaList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetectedMediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_detected_media, parent, false)
        // attachToRoot is false because the RecyclerView attaches the row itself; inflating with
        // the parent still applies its layout params.
        val binding = ItemDetectedMediaBinding.bind(view)
        return DetectedMediaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return detectedMediaList.size
    }

    class DetectedMediaViewHolder(private val binding: ItemDetectedMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The thumbnail built for the item bound last; a new bind cancels it.
        private var thumbnailJob: Job? = null

        fun onBind(webMedia: WebMedia) {
            // Without this, a slow load for the previous item could finish after this bind and put
            // the wrong picture into a recycled row.
            thumbnailJob?.cancel()
            binding.textMediaName.text = webMedia.name
            if (!webMedia.thumbnail.isNullOrEmpty()) {
                Glide.with(binding.root).load(webMedia.thumbnail).into(binding.imageThumb)
            } else {
                // No thumbnail given: build one from the media itself
                thumbnailJob = itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    val requestManager = Glide.with(binding.root)
                    // A null URL ends the coroutine early and leaves imageThumb unchanged.
                    val bitmap = VideoThumbnailLoader.loadThumbnail(webMedia.url ?: return@launch)
                    requestManager
                        .asDrawable()
                        .load(bitmap)
                        .apply(
                            RequestOptions().transform(
                                ThumbnailTransformation
                            )
                        )
                        .into(binding.imageThumb)
                }
            }
            // A null size gives a null string, which clears the text view.
            val sizeStr = webMedia.size?.let {
                Formatter.formatShortFileSize(
                    binding.root.context,
                    it.toLong()
                )
            }
            binding.textMediaSize.text = sizeStr

            // Listeners are set again on every bind so they capture the item now shown rather than
            // one from before recycling.
            binding.btnRename.doOnDebouncedClick {
                (bindingAdapter as DetectedMediaAdapter).onRenameClicked(webMedia)
            }
            binding.textDownload.doOnDebouncedClick {
                (bindingAdapter as DetectedMediaAdapter).onDownloadClicked(webMedia)
            }
        }
    }

}
