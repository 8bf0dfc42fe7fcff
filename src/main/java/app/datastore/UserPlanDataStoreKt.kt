package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import model.PlanType

val Context.userPlanDataStore by preferencesDataStore("user_plan")

/**
 * Stores the PlanType by its name; absent means defaultPlan applies.
 */
val userPlanKey = stringPreferencesKey("key_user_plan")

// Plan assumed when no plan has been stored yet
val defaultPlan = PlanType.NORMAL_PLAN
