package app.di;

import provider.ComponentProvider;

import hilt.ActivityRetainedLifecycle;

/**
 * Each get() returns a new lifecycle; callers wrap this to keep one.
 */
public final class HelperProvider implements ComponentProvider {
    @Override
    public final Object get() {
        return new ActivityRetainedLifecycle();
    }
}
