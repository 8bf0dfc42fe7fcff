package app.di;

import provider.ComponentProvider;

import scoping.DoubleCheck;

/**
 * Retained per activity; the DoubleCheck wrapper makes the lifecycle be created at most once for
 * this component.
 */
public final class ActivityRetainedComponentImpl extends BaseActivity {
    public final AppComponent singletonC;

    public final ActivityRetainedComponentImpl self = this;

    public ComponentProvider helperProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
        this.helperProvider = DoubleCheck.provider(new HelperProvider());
    }
}
