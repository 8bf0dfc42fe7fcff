package model

import androidx.recyclerview.widget.DiffUtil

/**
 * A downloaded video: its name, source url and local file path.
 */
data class SavedVideo(
    val id: Long,
    val name: String?,
    val url: String?,
    val path: String?
) {
    companion object {
        /** Rows are the same video when their ids match; contents compare all fields. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SavedVideo>() {
            // Compares ids only, so an edited row shows as a change, not as a removal plus an
            // insert.
            override fun areItemsTheSame(oldItem: SavedVideo, newItem: SavedVideo): Boolean =
                oldItem.id == newItem.id

            // Data-class equality compares all four fields.
            override fun areContentsTheSame(oldItem: SavedVideo, newItem: SavedVideo): Boolean =
                oldItem == newItem
        }
    }
}
