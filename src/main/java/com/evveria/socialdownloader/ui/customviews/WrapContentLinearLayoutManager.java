/*
 * A vertical, non-reversed LinearLayoutManager that catches any Exception thrown while laying out
 * children and logs it, so a failing layout pass does not crash the app.
 */
package com.evveria.socialdownloader.ui.customviews;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private final Context context;

    public WrapContentLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        // The context has already been passed to super, so this check only guards the stored copy
        // that getContext returns.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If this throws, the pass simply stops. Only a fixed message is logged, not the
            // exception, and the children keep whatever state the partial pass left.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout failures are logged instead of crashing the list.
            Log.e("WrapContentLinearLayout", "onLayoutChildren: ");
        }
    }

    public final Context getContext() {
        return context;
    }
}
