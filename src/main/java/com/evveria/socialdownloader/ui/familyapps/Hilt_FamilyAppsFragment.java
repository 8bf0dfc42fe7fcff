/*
 * Supplies the Hilt wiring a FamilyAppsFragment needs before it can use injected fields. On attach
 * it wraps the host context in a component-aware ContextWrapper, then runs inject once. inject
 * casts the lazily built fragment component to FamilyAppsFragment_GeneratedInjector and fills the
 * fragment. getContext and the layout inflater both hand out that wrapped context, and the default
 * view model factory is routed through Hilt.
 */
package com.evveria.socialdownloader.ui.familyapps;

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

public abstract class Hilt_FamilyAppsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so the double-checked creation in componentManagerInternal publishes a fully built
    * manager to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   /**
    * Guards inject so members are set only once, even though both onAttach overloads call it.
    */
   private boolean injected;

   public Hilt_FamilyAppsFragment(Function3 bindingInflater) {
      super(bindingInflater);
      this.injected = false;
   }

   public GeneratedComponentManager componentManager() {
      return this.componentManagerInternal();
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public Context getContext() {
      // While detached, super.getContext() is null and null is returned, unless the flag read at
      // initialisation disables the fix, in which case the stored wrapper keeps being returned.
      if (!(super.getContext() == null) || this.disableGetContextFix) {
         this.initializeComponentContext();
         return this.componentContext;
      } else {
         return null;
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FamilyAppsFragment_GeneratedInjector)this.generatedComponent()).injectFamilyAppsFragment((FamilyAppsFragment)this);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManagerInternal() {
      // The unlocked read skips the lock once the manager exists, and the second check inside the
      // lock stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final Object generatedComponent() {
      return this.componentManagerInternal().generatedComponent();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Fails when the fragment is attached again to an activity other than the one its stored
      // wrapper belongs to; a first attach passes because the wrapper is still null.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models with injected constructors can be created through
      // Hilt for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
