package com.evveria.socialdownloader.data.downloader

/**
 * What a media download reports: its progress, then completion or failure.
 */
sealed class DownloadState {
    /** [length] of [total] downloaded so far, both in [format]. */
    data class InProgress(val length: Double, val total: Double, val format: SizeFormat) : DownloadState()

    object Completed : DownloadState()

    data class Failed(val message: String?) : DownloadState()
}

/**
 * The unit a download's size is shown in, the largest that keeps its total at one or more.
 */
enum class SizeFormat(val bytes: Long) {
    /**
     * Each unit is 1024 times the one before: KB = 1024, MB = 1,048,576.
     */
    B(1L), KB(1L shl 10), MB(1L shl 20), GB(1L shl 30);

    fun of(byteCount: Long): Double = byteCount.toDouble() / bytes

    companion object {
        /**
         * Largest unit not above the size: 3,000,000 bytes gives MB, 2.86 via of(). Zero or less
         * falls back to B.
         */
        fun forSize(byteCount: Long): SizeFormat = entries.last { byteCount >= it.bytes || it == B }
    }
}
