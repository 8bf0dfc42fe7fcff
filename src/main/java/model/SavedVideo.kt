package model

/**
 * A downloaded video: its name, source url and local file path.
 */
data class SavedVideo(
    val id: Long,
    val name: String?,
    val url: String?,
    val path: String?
)
