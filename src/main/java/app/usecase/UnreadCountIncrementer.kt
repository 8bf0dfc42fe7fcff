/*
 * Raises the stored unread-downloads count by one: it reads the data store's first snapshot,
 * treats a missing key as 0, and writes back the value plus one, so 4 becomes 5.
 */
package app.usecase

import app.datastore.mediaDataStore
import app.datastore.unreadDownloadsMediaNumberKey
import kotlinx.coroutines.flow.first

class UnreadCountIncrementer(
    private val useCase: IncreaseUnReadMediaDownloadsNumberUseCase
) {
    suspend fun run() {
        useCase.repository.setUnreadMediaDownloadsNumber(
            ((useCase.dataSource.repository.contextProvider.context.mediaDataStore.data.first()[unreadDownloadsMediaNumberKey]) ?: 0) + 1
        )
    }
}
