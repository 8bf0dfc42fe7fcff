// Stand-in for two R8-merged supplier interfaces TypeDispatcher implements: an object constructor
// (n: a new empty collection) and OkHttp's platform lookup (resolveAlpn: the Platform or null).
package app.dispatch;

import okhttp3.internal.platform.Platform;

public interface MergedSuppliers {
    Object n();

    Platform resolveAlpn();
}
