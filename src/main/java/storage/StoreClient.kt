package storage

import androidx.datastore.preferences.core.edit
import app.datastore.userPlanDataStore
import app.datastore.userPlanKey
import datastore.MappedFlow
import kotlinx.coroutines.flow.Flow
import model.PlanType
import prefs.PreferencesSource

/**
 * Repository of the user plan over its local DataStore source.
 */
class StoreClient(val dataSource: PreferencesSource) {
    /**
     * Stores the enum's name, so reading it back depends on PlanType names staying the same.
     */
    suspend fun setUserPlan(plan: PlanType) {
        dataSource.context.userPlanDataStore.edit { it[userPlanKey] = plan.name }
    }

    /** Whether the stored plan is the premium one. */
    @Suppress("UNCHECKED_CAST")
    fun isPremium(): Flow<Boolean> =
        MappedFlow(MappedFlow(dataSource.context.userPlanDataStore.data, 6), 9) as Flow<Boolean>
}
