package storage

import androidx.datastore.preferences.core.edit
import app.datastore.userPlanDataStore
import app.datastore.userPlanKey
import model.PlanType
import prefs.PreferencesSource

/**
 * Repository of the user plan over its local DataStore source.
 */
class StoreClient(val dataSource: PreferencesSource) {
    suspend fun setUserPlan(plan: PlanType) {
        dataSource.context.userPlanDataStore.edit { it[userPlanKey] = plan.name }
    }
}
