package files

import android.content.Context

/**
 * Gives the context that the saved-video files are kept in.
 */
class FileManager(val context: Context)
