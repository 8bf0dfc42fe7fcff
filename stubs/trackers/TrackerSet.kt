// Stand-in for the R8-renamed constraint Trackers holder as androidx/activity/SharedRunnable kind 7 names it.
package trackers

import androidx.work.impl.constraints.trackers.Trackers

class TrackerSet(@JvmField val trackers: Trackers)
