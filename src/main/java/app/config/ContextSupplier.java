/*
 * Supplies the Context held by an OverridesProvider, failing through Intrinsics.checkNotNull if it
 * is null; getContext and load return the same object.
 */
package app.config;

import android.content.Context;

import app.di.Supplier;
import kotlin.jvm.internal.Intrinsics;

public final class ContextSupplier implements Supplier {
    public final OverridesProvider provider;

    public ContextSupplier(OverridesProvider provider) {
        this.provider = provider;
    }

    public final Context getContext() {
        Context context = provider.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public final Object load() {
        Context context = provider.context;
        Intrinsics.checkNotNull(context);
        return context;
    }
}
