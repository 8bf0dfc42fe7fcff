/*
 * Saves the chosen plan through the store client's setUserPlan.
 */
package app.usecase

import model.PlanType
import storage.StoreClient

class SetUserPlanUseCase(private val repository: StoreClient) {
    suspend operator fun invoke(plan: PlanType) = repository.setUserPlan(plan)
}
