/*
 * Clears all browsing history through the visited-page repository.
 */
package app.usecase

import app.repository.VisitedPageRepository

class DeleteAllVisitedPagesUseCase(private val repository: VisitedPageRepository) {
    suspend operator fun invoke() = repository.deleteAll()
}
