package prefs

import android.content.Context

/**
 * Local source of the user plan: the "user_plan" DataStore of this context.
 */
class PreferencesSource(val context: Context)
