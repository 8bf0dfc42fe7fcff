package app.download

import android.os.Binder

/**
 * What the download service returns to a client that binds to it.
 */
class DownloadBinder : Binder()
