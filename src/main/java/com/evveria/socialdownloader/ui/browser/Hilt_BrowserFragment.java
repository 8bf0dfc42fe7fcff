/*
 * Base for BrowserFragment that connects it to Hilt. On attach, the fragment wraps its host
 * context in a component-aware ContextWrapper and then calls inject(). inject() obtains the
 * fragment component from a lazily created FragmentComponentManager and casts it to
 * BrowserFragment_GeneratedInjector to fill the fields. getContext and onGetLayoutInflater hand
 * out that wrapper, so code and views using this fragment's context reach its component;
 * ViewModels are created through Hilt's fragment factory.
 */
package com.evveria.socialdownloader.ui.browser;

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

public abstract class Hilt_BrowserFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even while the fragment is detached.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_BrowserFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    private void initializeComponentContext() {
        // The body runs only while no wrapper exists, so later attaches reuse the first wrapper
        // and flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the fix is active, this returns null like a plain
        // fragment instead of the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            ((BrowserFragment_GeneratedInjector) generatedComponent()).injectBrowserFragment((BrowserFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when a fragment is kept across activity recreation and attached to the new
        // activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapping this fragment, so views inflated here can
        // resolve this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
