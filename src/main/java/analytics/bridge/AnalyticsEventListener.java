package analytics.bridge;

import android.os.Bundle;

/**
 * Handler interface for receiving Firebase Analytics events as Bundles.
 *
 * @see AnalyticsEventForwarder
 */
public interface AnalyticsEventListener {
    /**
     * Receives one event's parameters; AnalyticsEventForwarder logs them with fixed "clx" and
     * "_ae".
     */
    void onEvent(Bundle bundle);
}
