// Stand-in for the R8-renamed saved-state provider lambda of androidx.fragment.app.FragmentManager
// ("android:support:fragments"). It lives in the library's package because saveAllStateInternal
// is package-private.
package androidx.fragment.app;

import android.os.Bundle;

public final class v0_2 {
    private v0_2() {
    }

    /** The fragment manager's whole saved state. */
    public static Bundle W(FragmentManager manager) {
        return manager.saveAllStateInternal();
    }
}
