package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentActivityInit;

import android.os.Bundle;

/**
 * Kind 0 restores the activity-result registry. Any other kind casts the owner to
 * FragmentActivity, which throws unless it is that subtype.
 */
public final class SharedContextAvailableListener implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public SharedContextAvailableListener(ComponentActivity owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.a;
        ComponentActivity owner = this.b;
        switch (kind) {
            case 0:
            {
                // Restores the activity-result registry, as ComponentActivity does once a context
                // is available.
                Bundle restored = owner.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
                // Null when nothing was saved under this key, as on a first start. The registry
                // then keeps its fresh state.
                if (restored != null) {
                    owner.getActivityResultRegistry().onRestoreInstanceState(restored);
                }
            }
                break;
            default:
                // Every kind other than 0 lands here, negative ones included.
                FragmentActivityInit.attachHost((FragmentActivity) owner);
        }

    }
}
