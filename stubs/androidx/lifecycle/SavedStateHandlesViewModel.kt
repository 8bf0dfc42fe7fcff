// Stand-in for SavedStateHandlesVM (internal to lifecycle-viewmodel-savedstate)
// that app/navigation/FunctionSwitch's initializer builds: the view model holding the saved-state
// handles of one owner, by key.
package androidx.lifecycle

class SavedStateHandlesViewModel : ViewModel() {
    @JvmField
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
