// Stands for OkHttp's Platform logging as the project's merged pieces call it (level first, as
// Platform.log's INFO = 4 / WARN = 5): it writes to java.util.logging under OkHttp's logger name.
package platform

import java.util.logging.Level
import java.util.logging.Logger

object PlatformLogger {
    private val logger = Logger.getLogger("okhttp3.OkHttpClient")

    @JvmStatic
    fun log(level: Int, message: String, t: Throwable?) {
        logger.log(if (level == 5) Level.WARNING else Level.INFO, message, t)
    }
}
