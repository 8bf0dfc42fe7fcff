// Stands for AndroidX DataStore's internal preferencesDataStore delegate as
// app/navigation/DeferredTask reads it: the store's name, which names its file.
package app.navigation

class PreferenceDataStoreDelegate(@JvmField val name: String)
