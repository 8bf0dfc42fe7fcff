/*
 * Base for the settings fragment that connects it to Hilt: on attach it builds a context wrapper
 * tied to the fragment's component, then runs member injection once. A single
 * FragmentComponentManager, created lazily under a lock, supplies the generated component both for
 * inject() and for generatedComponent(). getContext and onGetLayoutInflater hand out wrapped
 * contexts so lookups and inflated views resolve against this fragment's component. The default
 * ViewModel factory is routed through Hilt's fragment factory. Both onAttach overloads build the
 * wrapper before calling inject, so the component is ready when injection runs.
 */
package com.evveria.socialdownloader.ui.setttings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.evveria.socialdownloader.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SettingsFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements
        GeneratedComponentManagerHolder {

  /**
   * Wrapper around the host context, built once on the first attach and reused afterwards; null
   * before any attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment the wrapper is built; while false, getContext
   * returns null whenever the fragment itself has no context.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject, so this flag keeps the injector from running more than
   * once.
   */
  private boolean injected = false;

  public Hilt_SettingsFragment(Function3 inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no context, such as before attach or after detach, this returns null
    // rather than the cached wrapper, matching the platform's behaviour, unless the flag read at
    // attach disables that.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a repeated onAttach skips injection even if this call is
      // still in progress.
      injected = true;
      ((SettingsFragment_GeneratedInjector)generatedComponent()).injectSettingsFragment(
              ((SettingsFragment) this));
    }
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
    // The clone carries a wrapper for this fragment, so views inflated through it resolve against
    // the fragment's component rather than the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager once, guarded by double-checked locking
  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // A first attach always passes because no wrapper exists yet; a later attach to a different
    // activity fails here, since the cached wrapper would still point at the old activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
