package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.plan.PlanType

val Context.userPlanDataStore by preferencesDataStore("user_plan")

/**
 * Stores an int, not the PlanType itself; absent means defaultPlan applies.
 */
val userPlanKey = intPreferencesKey("key_user_plan")

// Plan assumed when no plan has been stored yet
val defaultPlan = PlanType.NORMAL_PLAN
