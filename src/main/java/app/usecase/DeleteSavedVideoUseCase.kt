/*
 * Deletes one saved video by passing it to the repository's deleteSavedVideo.
 */
package app.usecase

import app.repository.SavedVideoRepository
import model.SavedVideo

class DeleteSavedVideoUseCase(private val repository: SavedVideoRepository) {
    suspend operator fun invoke(savedVideo: SavedVideo) = repository.deleteSavedVideo(savedVideo)
}
