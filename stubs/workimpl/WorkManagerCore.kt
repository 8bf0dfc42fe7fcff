// Stand-in for the R8-renamed WorkManagerImpl as androidx/activity/SharedRunnable kind 7 names it (database and
// trackers as fields); it reads them from the served WorkManagerImpl.
package workimpl

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import trackers.TrackerSet
import workmodel.SpecStore

class WorkManagerCore(manager: WorkManagerImpl) {
    @JvmField val database = Database(manager)
    @JvmField val trackers = TrackerSet(manager.trackers)

    class Database(private val manager: WorkManagerImpl) {
        fun getSpecStore() = SpecStore(manager.workDatabase.workSpecDao())
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = WorkManagerCore(WorkManagerImpl.getInstance(context))
    }
}
