package image

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Crops a media frame to fill its thumbnail view. */
object ThumbnailTransformation : CenterCrop()
