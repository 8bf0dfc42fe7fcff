package app.usecase

import app.repository.SavedVideoRepository

/**
 * Where the unread-downloads count is kept: the media DataStore of the repository's context.
 */
class UnreadMediaDataSource(val repository: SavedVideoRepository)
