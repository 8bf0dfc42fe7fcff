// Stand-in for the saved-state provider lambda of androidx.fragment.app.FragmentManager
// ("android:support:fragments"). It lives in the library's package because saveAllStateInternal
// is package-private.
package androidx.fragment.app;

import android.os.Bundle;

public final class FragmentManagerSavedState {
    private FragmentManagerSavedState() {
    }

    /** The fragment manager's whole saved state. */
    public static Bundle saveAllState(FragmentManager manager) {
        return manager.saveAllStateInternal();
    }
}
