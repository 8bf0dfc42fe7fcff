/*
 * Adapts each value from an upstream flow before passing it to the wrapped downstream collector,
 * with the integer kind fixed at construction choosing the transformation. Kind 0 unwraps a
 * DataStore result, rethrowing the errors it stores. Kinds 2 to 6 read one preferences key and
 * supply a default, and kinds 7 and 8 convert paging data item by item. Any other kind forwards
 * non-null values unchanged.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.adBlockKey
import app.datastore.defaultPlan
import app.datastore.soundOneDownloadCompletedKey
import app.datastore.unreadDownloadsMediaNumberKey
import app.datastore.userPlanKey
import app.datastore.vibrateOneDownloadCompletedKey
import repository.toSavedVideo
import repository.toVisitedPage
import model.PlanType

class FlowSwitchCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    // Each kind maps the incoming value in its own way before passing it on.
    private suspend fun emitSwitch(value: Any?) {
        when (kind) {
            0 -> {
                val r = value as DataStoreResult<*>
                // Both failure variants rethrow their stored error, so it surfaces in the
                // collecting coroutine instead of being emitted as a value.
                if (r is DataStoreResult.Failure) throw r.error
                if (r is DataStoreResult.ReadFailure) throw r.error
                if (r is DataStoreResult.Other) throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
                // Only a Success reaches the emit below, and any result type not matched above
                // ends in an exception.
                if (r !is DataStoreResult.Success) throw NoWhenBranchMatchedException()
                downstream.emit(r.value)
            }
            1 -> {
                val p = value as Pair<*, *>
                // A pair whose second element is null is dropped, so nothing is emitted for it.
                if (p.second != null) downstream.emit(p.second)
            }
            2 -> {
                val prefs = value as Preferences
                // A missing key yields 0, so an empty Preferences emits 0 rather than null.
                downstream.emit(prefs[unreadDownloadsMediaNumberKey] ?: 0)
            }
            3 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[adBlockKey] ?: false)
            }
            4 -> {
                val prefs = value as Preferences
                // These two settings default to true when absent, while the ad-block flag above
                // defaults to false.
                downstream.emit(prefs[soundOneDownloadCompletedKey] ?: true)
            }
            5 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[vibrateOneDownloadCompletedKey] ?: true)
            }
            6 -> {
                val prefs = value as Preferences
                val name = prefs[userPlanKey]
                // Only a missing key falls back to defaultPlan; a stored name that matches no
                // PlanType constant makes valueOf throw IllegalArgumentException.
                val plan = if (name != null) PlanType.valueOf(name) else defaultPlan
                downstream.emit(plan)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<Any>
                downstream.emit(pagingData.map { toSavedVideo(it) })
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<Any>
                downstream.emit(pagingData.map { toVisitedPage(it) })
            }
            9 -> {
                val plan = value as PlanType
                // Emits true only for PREMIUM_PLAN and false for every other plan.
                downstream.emit(plan == PlanType.PREMIUM_PLAN)
            }
            else -> if (value != null) downstream.emit(value)
        }
    }

    /**
     * Each upstream value produces at most one downstream emission or an exception.
     */
    override suspend fun emit(value: Any?) = emitSwitch(value)
}
