// Stand-in for the R8-renamed WorkConstraintsTracker as androidx/activity/SharedRunnable kind 7 uses it: update()
// replaces the tracked specs and isMet(id) checks them with the served WorkConstraintsTracker.
package constraints

import androidx.work.impl.constraints.WorkConstraintsTracker
import trackers.TrackerSet
import workmodel.SpecRecord

/**
 * Callback ignored here; WorkManager's tracker reports constraint changes to it.
 */
class ConstraintChecker(trackers: TrackerSet, @Suppress("UNUSED_PARAMETER") callback: Any?) {
    private val tracker = WorkConstraintsTracker(trackers.trackers)
    private val specs = mutableListOf<SpecRecord>()

    fun update(records: Iterable<*>) {
        specs.clear()
        records.forEach { specs.add(it as SpecRecord) }
    }

    fun isMet(workSpecId: String): Boolean =
        specs.filter { it.spec.id == workSpecId }.all { tracker.areAllConstraintsMet(it.spec) }
}
