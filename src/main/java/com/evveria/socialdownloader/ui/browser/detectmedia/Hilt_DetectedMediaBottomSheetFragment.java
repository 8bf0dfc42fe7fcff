/*
 * Connects a bottom sheet fragment built on BaseBottomSheetFragment to Hilt, and injects the
 * DetectedMediaBottomSheetFragment subclass when it is attached. Either onAttach overload runs
 * initializeComponentContext, which wraps the base Context around the fragment's component
 * manager, and then inject, which casts the component to
 * DetectedMediaBottomSheetFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * wrapped Contexts, so anything that reaches them can find the fragment's component. The component
 * manager is created lazily and shared by all callers. componentContext and injected are set once
 * and never reset, so a later attach reuses them.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import bottomsheet.BaseBottomSheetFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DetectedMediaBottomSheetFragment<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Set on the first inject call and never cleared. Both onAttach overloads call inject, and this
   * flag keeps field injection to a single run.
   */
  private boolean injected;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  public Hilt_DetectedMediaBottomSheetFragment(Function3 bindingInflater) {
    super(bindingInflater);
    injected = false;
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the lock means two racing threads still create only one.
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
    if (componentContext == null) {
      // Runs only while no wrapper exists, so the wrapper and the flag read below both come from
      // the first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // super.getContext() is null both before the first attach and after a detach, and in that case
    // null is returned. The one exception is a fragment whose flag, read at its first attach,
    // disabled this check; it gets the wrapper from that attach instead.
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
    // Once a wrapper exists, the Activity behind it must be the one passed here. Attaching the
    // same instance to a different Activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DetectedMediaBottomSheetFragment_GeneratedInjector) generatedComponent()).injectDetectedMediaBottomSheetFragment(((DetectedMediaBottomSheetFragment) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a Context wrapper, so views this fragment inflates see the
    // fragment's component rather than only the Activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to DefaultViewModelFactories, which returns the factory that this
    // fragment's ViewModelProvider uses when none is given.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
