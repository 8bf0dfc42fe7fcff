package app.usecase

import app.datastore.mediaDataStore
import app.repository.SavedVideoRepository
import app.datastore.unreadDownloadsMediaNumberKey
import kotlinx.coroutines.flow.first

class UnreadCountIncrementer(
    private val rep: IncreaseUnReadMediaDownloadsNumberUseCase
) {
    suspend fun run() {
        (rep.repository as SavedVideoRepository).setUnreadMediaDownloadsNumber(
            ((((rep.dataSource as UnreadMediaDataSource).repository as SavedVideoRepository).contextProvider.context.mediaDataStore.data.first()[unreadDownloadsMediaNumberKey]) ?: 0) + 1
        )
    }
}
