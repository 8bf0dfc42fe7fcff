package app.usecase

import app.repository.SavedVideoRepository

/**
 * Downloads a media file through the repository (app.download.DownloadVideoTask runs it).
 */
class DownloadVideoUseCase(val repository: SavedVideoRepository)
