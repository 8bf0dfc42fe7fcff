/*
 * Stores the given unread-downloads count through the repository, replacing the old value.
 */
package app.usecase

import app.repository.SavedVideoRepository

class SetUnReadMediaDownloadsNumberUseCase(private val repository: SavedVideoRepository) {
    suspend operator fun invoke(number: Int) = repository.setUnreadMediaDownloadsNumber(number)
}
