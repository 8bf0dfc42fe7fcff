package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivityInit;
import androidx.fragment.app.FragmentManagerSavedState;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

/**
 * Saves state for one of three targets, picked by kind. Any kind other than 0 or 1 treats the
 * target as a FragmentManager.
 */
public final class SharedSavedStateProvider implements SavedStateProvider {
    public final int a;
    public final Object b;

    /**
     * Neither argument is checked. A mismatched target throws ClassCastException only when
     * saveState runs.
     */
    public SharedSavedStateProvider(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.a;
        Object target = this.b;
        // Negative kinds also reach the default branch.
        switch (kind) {
            case 0:
            {
                // The activity-result registry's saved state, as ComponentActivity saves it.
                Bundle outState = new Bundle();
                ((ComponentActivity) target).getActivityResultRegistry().onSaveInstanceState(outState);
                // Always a non-null bundle, even when the registry has nothing to save.
                return outState;
            }
            case 1:
                return FragmentActivityInit.saveLifecycleState((FragmentActivity) target);
            default:
                return FragmentManagerSavedState.saveAllState((FragmentManager) target);
        }
    }
}
