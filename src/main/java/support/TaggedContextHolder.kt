package support

import android.content.Context

/**
 * Local source of the settings: the "settings" DataStore of this context.
 */
class TaggedContextHolder(val kind: Int, val context: Context)
