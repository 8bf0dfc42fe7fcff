/*
 * Reads the store client's data-source context each time context is accessed.
 */
package app.usecase

import storage.StoreClient

class GetUserPlanUseCase(private val repository: StoreClient) {
    val context get() = repository.dataSource.context
}
