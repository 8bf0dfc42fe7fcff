/*
 * Component that sits above individual activity components. It keeps the app component and a
 * single, lazily created retained lifecycle, and builds an ActivityComponentImpl for each activity
 * that asks. Every activity component built here points back to this instance, so anything held
 * here is shared across them.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
    public final AppComponent singletonC;

    public final ActivityRetainedComponentImpl self = this;

    public Provider retainedLifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
        // DoubleCheck makes the provider create the RetainedLifecycleImpl on the first get and
        // return that same object afterwards, so every caller of getActivityRetainedLifecycle sees
        // one lifecycle.
        this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    /**
     * Passed unchanged into every activity component built here. It must be set before
     * SplashActivity is injected, because ActivityComponentImpl dereferences it then.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // The activity given through activity(...) is read at build time; calling build
                // without it stores null.
                return new ActivityComponentImpl(singletonC, ActivityRetainedComponentImpl.this, savedStateHandleHolder, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }
}
