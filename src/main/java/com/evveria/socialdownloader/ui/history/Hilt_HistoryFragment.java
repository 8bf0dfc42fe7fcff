/*
 * Gives a HistoryFragment its Hilt wiring. The first onAttach builds a component-aware wrapper
 * around the host context and then injects the fragment once, through the
 * HistoryFragment_GeneratedInjector view of a fragment component that is created lazily and only
 * once. Later context lookups, inflated views and view model creation all go through that
 * component.
 */
package com.evveria.socialdownloader.ui.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.evveria.socialdownloader.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HistoryFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_HistoryFragment(Function3 bindingInflater) {
      super(bindingInflater);
      this.injected = false;
   }

   public GeneratedComponentManager componentManager() {
      return this.componentManagerInternal();
   }

   private void initializeComponentContext() {
      // Built once per fragment instance; later attaches reuse this wrapper, and the Activity
      // overload checks that it still matches.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public Context getContext() {
      // Returns the component wrapper rather than the raw host context, so code calling getContext
      // resolves Hilt bindings.
      if (!(super.getContext() == null) || this.disableGetContextFix) {
         this.initializeComponentContext();
         return this.componentContext;
      } else {
         return null;
      }
   }

   public void inject() {
      // The flag is set before the component call, so a re-entrant inject does nothing.
      if (!this.injected) {
         this.injected = true;
         ((HistoryFragment_GeneratedInjector)this.generatedComponent()).injectHistoryFragment((HistoryFragment)this);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is created first, so getContext already returns the component context while
      // members are filled.
      this.initializeComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a component-aware wrapper so views inflated for this fragment can
      // reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManagerInternal() {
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
      // Rejects re-attachment to a different activity; a first attach passes because no wrapper
      // exists yet.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Routes view model creation through Hilt, keeping the inherited factory as the delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
