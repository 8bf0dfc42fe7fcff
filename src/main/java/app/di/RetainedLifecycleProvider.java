/*
 * Returns a new RetainedLifecycleImpl on each get; ActivityRetainedComponentImpl wraps it in
 * DoubleCheck so only one is made.
 */
package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class RetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
