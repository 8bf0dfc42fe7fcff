/*
 * Exposes the node as a flow of lists, read again on every change through valueFlow.
 */
package remote

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Reads the "FamilyApps" node.
 */
class FamilyAppsRemoteDataSource(val database: FirebaseDatabase) {
    private val ref by lazy { database.getReference("FamilyApps") }

    /**
     * Children whose value is null are left out by mapNotNull.
     */
    fun getAllFamilyApps(): Flow<List<FamilyAppFirebase>> =
        ref.valueFlow { snapshot -> snapshot.children.mapNotNull { it.getValue(FamilyAppFirebase::class.java) } }
}
