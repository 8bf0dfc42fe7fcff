// Stand-ins for the R8-renamed WorkSpecDao and WorkSpec as androidx/activity/SharedRunnable kind 7 names them.
package workmodel

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao

class SpecRecord(@JvmField val spec: WorkSpec)

class SpecStore(private val dao: WorkSpecDao) {
    fun getSpec(id: String): SpecRecord? = dao.getWorkSpec(id)?.let { SpecRecord(it) }
}
