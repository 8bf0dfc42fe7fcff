/*
 * Returns the getAllFamilyApps result of the family-apps source unchanged.
 */
package app.usecase

import datasource.FamilyAppsSource

class GetAllFamilyAppsUseCase(private val repository: FamilyAppsSource) {
    operator fun invoke() = repository.getAllFamilyApps()
}
