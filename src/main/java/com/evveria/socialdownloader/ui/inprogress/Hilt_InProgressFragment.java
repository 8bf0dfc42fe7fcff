/*
 * Gives InProgressFragment its Hilt wiring. Attaching wraps the host context, a fragment component
 * manager is created lazily and shared, and the fragment's fields are injected through that
 * component once. The wrapped context is handed out by getContext(), and onGetLayoutInflater()
 * uses it so inflated views can reach the component. The default view model factory is replaced
 * with a Hilt-aware one. inject() casts to InProgressFragment, so that must be the concrete
 * subclass.
 */
package com.evveria.socialdownloader.ui.inprogress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evveria.socialdownloader.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_InProgressFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Lock for creating componentManager; the volatile field makes a manager set by one thread
     * visible to others without locking.
     */
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager = null;
    /**
     * Flipped before injecting and never cleared, so a failed or repeated injection is not retried
     * on a later attach.
     */
    private boolean injected = false;

    public Hilt_InProgressFragment(Function3 viewBindingFactory) {
        super(viewBindingFactory);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the context fix flag from the current
        // host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            // Rechecks under the lock so that concurrent first callers end up with one shared
            // manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager != null) {
                    return this.componentManager;
                }
                this.componentManager = createComponentManager();
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Until the first attach sets the flag, a missing host context yields null. After detach,
        // the cached wrapper is returned only if the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects an attach to a different activity than the one already wrapped, which means the
        // fragment instance was kept across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // This overload and onAttach(Activity) may both run for one attach, and inject() guards
        // against a second injection.
        inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InProgressFragment_GeneratedInjector) generatedComponent()).injectInProgressFragment((InProgressFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
