/*
 * Passes through the repository's flow of the unread-downloads count.
 */
package app.usecase

import app.repository.SavedVideoRepository

class GetUnReadMediaDownloadsNumberUseCase(private val repository: SavedVideoRepository) {
    operator fun invoke() = repository.getUnreadMediaDownloadsNumber()
}
