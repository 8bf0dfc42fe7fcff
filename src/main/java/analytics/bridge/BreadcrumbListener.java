package analytics.bridge;

import android.os.Bundle;

/**
 * Handler interface for receiving Firebase Analytics events as Bundles.
 *
 * @see AnalyticsBreadcrumbBridge
 */
public interface BreadcrumbListener {
    /**
     * origin becomes the breadcrumb's "name"; bundle entries become its "parameters".
     */
    void onAnalyticsEvent(Bundle bundle, String origin);
}
