/*
 * Passes through the repository's paged flow of saved videos.
 */
package app.usecase

import app.repository.SavedVideoRepository

class GetAllSavedVideosUseCase(private val repository: SavedVideoRepository) {
    operator fun invoke() = repository.getAllSavedVideos()
}
