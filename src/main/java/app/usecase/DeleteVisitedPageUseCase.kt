/*
 * Deletes the history entry with the given id through the repository.
 */
package app.usecase

import app.repository.VisitedPageRepository

class DeleteVisitedPageUseCase(private val repository: VisitedPageRepository) {
    suspend operator fun invoke(id: Long) = repository.delete(id)
}
