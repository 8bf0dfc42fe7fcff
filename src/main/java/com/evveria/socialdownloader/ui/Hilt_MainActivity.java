/*
 * Base activity that connects MainActivity to Hilt dependency injection. The constructor registers
 * a context-available listener, so inject() runs once the activity has a context. inject() takes
 * the activity component from a lazily created ActivityComponentManager and casts it to
 * MainActivity_GeneratedInjector to fill MainActivity's fields. The injected flag turns repeated
 * calls into no-ops, and getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt's activity factory.
 */
package com.evveria.socialdownloader.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.ActivityComponentImpl;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.EntryPoints;

import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by activityComponentManager(); volatile plus the dedicated lock ensure
     * that only one manager is ever created.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context-available callback because the constructor runs before
        // the activity is attached to any context.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory component = ((ActivityComponentImpl) EntryPoints.get(this, ActivityEntryPoint.class)).getHiltInternalFactoryFactory();
        // Wraps the default factory so Hilt can create this activity's ViewModels; requireNonNull
        // throws if the superclass returns no default factory.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory));
    }

    public void inject() {
        // Runs at most once per activity instance even if the listener fires again; the cast
        // requires this object to be a MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    /**
     * The layout-id variant also registers the injection listener, so both construction paths
     * inject.
     */
    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
