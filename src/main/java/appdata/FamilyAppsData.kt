package appdata

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase

/**
 * The family-apps list a new FamilyAppsAdapter starts with; the screen fills it from remote data.
 */
object FamilyAppsData {
    @JvmField
    val apps: List<FamilyAppFirebase> = emptyList()
}
