package app.usecase

import datasource.FamilyAppsSource
import kotlinx.coroutines.flow.first

/**
 * Family apps are shown when there is at least one to show.
 */
class GetShouldShowFamilyAppsUseCase(private val repository: FamilyAppsSource) {
    /**
     * Takes only the first emission; a flow that completes empty throws NoSuchElementException.
     */
    suspend operator fun invoke(): Boolean = repository.getAllFamilyApps().first().isNotEmpty()
}
