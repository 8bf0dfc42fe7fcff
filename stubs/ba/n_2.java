// Stand-in for two R8-merged supplier interfaces TypeDispatcher implements: an object constructor
// (n: a new empty collection) and OkHttp's platform lookup (resolveAlpn: the Platform or null).
package ba;

import okhttp3.internal.platform.Platform;

public interface n_2 {
    Object n();

    Platform resolveAlpn();
}
