/*
 * Connects a fragment built on BaseFragment to Hilt, and injects the DownloadsFragment subclass
 * when it is attached. Attaching wraps the base Context around the fragment's component manager
 * and then casts the component to DownloadsFragment_GeneratedInjector to fill fields. Until that
 * first attach, getContext returns null. After it, getContext and the inflater from
 * onGetLayoutInflater both expose wrapped Contexts, so views and lookups can reach the fragment's
 * component. The component manager is created lazily, once, under a lock. The injected flag and
 * componentContext persist for the instance's lifetime.
 */
package com.evveria.socialdownloader.ui.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.Preconditions;

import com.evveria.socialdownloader.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DownloadsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Starts false and flips to true on the first inject. Both onAttach overloads call inject, so
   * this keeps injection to one run.
   */
  private boolean injected;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  public Hilt_DownloadsFragment(Function3 bindingInflater) {
    super(bindingInflater);
    injected = false;
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // The first read skips the lock once a manager exists. The second read inside the lock stops
    // two racing threads from each creating one. volatile makes the unlocked read see a finished
    // object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag. Later attaches keep both values.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host Context, before attach or after detach, null is returned. The exception is when
    // the flag from the first attach disabled this check; then the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // If a wrapper already exists, its Activity must be this Activity. A retained fragment
    // reattached to a new Activity fails here with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This overload skips the Activity check above and goes straight to wrapping and injection.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DownloadsFragment_GeneratedInjector) generatedComponent()).injectDownloadsFragment(((DownloadsFragment) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-aware Context, so views this fragment inflates can
    // resolve the fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to DefaultViewModelFactories, whose result becomes the factory
    // this fragment's ViewModelProvider uses when none is given.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
