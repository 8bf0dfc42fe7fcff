// Stand-ins for Firebase Crashlytics' analytics event loggers (Crashlytics is not served): the
// default one logs each event through the served firebase-measurement-connector.
package measurement

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector

interface EventLogger

class DefaultEventLogger(private val connector: AnalyticsConnector) : EventLogger {
    fun logEvent(origin: String, params: Bundle?, name: String) {
        connector.logEvent(origin, name, params ?: Bundle())
    }
}
