/*
 * Stores a visited page's title, link and date, returning the Long that the repository's insert
 * gives.
 */
package usecase

import app.repository.VisitedPageRepository
import org.threeten.bp.LocalDateTime

class SaveNewVisitedPageUseCase(private val repository: VisitedPageRepository) {
    suspend operator fun invoke(pageTitle: String, pageLink: String, date: LocalDateTime): Long =
        repository.insert(pageTitle, pageLink, date)
}
