// Stand-in for the init lambdas of androidx.fragment.app.FragmentActivity (saved-state
// provider "android:support:lifecycle" and the context-available listener). It lives in the
// library's package because the members those lambdas use are package-private.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class FragmentActivityInit {
    private FragmentActivityInit() {
    }

    /** Context available: attaches the activity's fragment host, as FragmentActivity does. */
    public static void attachHost(FragmentActivity activity) {
        activity.mFragments.attachHost(null);
    }

    /** Saving state: fragments are marked created and their lifecycle stopped; no values of its own. */
    public static Bundle saveLifecycleState(FragmentActivity activity) {
        activity.markFragmentsCreated();
        activity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return new Bundle();
    }
}
