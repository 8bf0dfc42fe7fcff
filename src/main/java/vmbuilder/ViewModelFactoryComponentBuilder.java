/*
 * Each build call returns a new ViewModelComponentImpl tied to the same two parent components, the
 * singleton one and the activity-retained one, which are fixed at construction.
 */
package vmbuilder;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;
import app.di.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds a view model component for each view model that Hilt's factory creates.
 */
public final class ViewModelFactoryComponentBuilder implements ViewModelComponentBuilder {
    public final AppComponent singletonC;

    public final ActivityRetainedComponentImpl activityRetainedC;

    public ViewModelFactoryComponentBuilder(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    /**
     * The setters return this so the factory can chain them before build; build uses only the two
     * parent components.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    /**
     * Nothing is cached, so two builds give two distinct components that share the same parents.
     */
    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(singletonC, activityRetainedC);
    }
}
