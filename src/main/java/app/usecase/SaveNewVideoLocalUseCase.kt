package app.usecase

import app.repository.SavedVideoRepository

/**
 * Saves a downloaded video's row through the repository (app.download.SaveVideoTask runs it).
 */
class SaveNewVideoLocalUseCase(val repository: SavedVideoRepository)
