// Stands for the navigator-name cache of androidx.navigation.NavigatorProvider, whose map is
// private in the library: the name read from each navigator class's @Navigator.Name.
package navigation

object NavigatorProvider {
    @JvmField
    val annotationNames: MutableMap<Class<*>, String?> = LinkedHashMap()
}
