package app.usecase

import app.repository.SavedVideoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Adds one to the unread-downloads count, on its own scope so that it outlives its caller.
 */
class IncreaseUnReadMediaDownloadsNumberUseCase(val repository: SavedVideoRepository) {
    val dataSource = UnreadMediaDataSource(repository)
    /**
     * SupervisorJob stops one failed child from cancelling the scope and later increments.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend operator fun invoke() = UnreadCountIncrementer(this).run()
}
