package com.evveria.socialdownloader.ui.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evveria.socialdownloader.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import k8.v;

import lb.q_2;

import r5.f_2;

import xa.b_2;

/**
 * Same injection scaffolding as the family apps fragment; subclasses must be HistoryFragment.
 */
public abstract class Hilt_HistoryFragment<VB extends f2.a_2> extends BaseFragment<VB> implements b_2 {
   private ContextWrapper componentContext;
   /**
    * Volatile for safe publication in double-checked creation.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_HistoryFragment(q_2 bindingInflater) {
      super(bindingInflater);
      this.injected = false;
   }

   public b_2 componentManager() {
      return this.componentManagerInternal();
   }

   private void initializeComponentContext() {
      // Created once; later attaches reuse it.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = v.s(super.getContext());
      }
   }

   public Context getContext() {
      // Null while detached unless the flag from first attach keeps the wrapper.
      if (!(super.getContext() == null) || this.disableGetContextFix) {
         this.initializeComponentContext();
         return this.componentContext;
      } else {
         return null;
      }
   }

   public void inject() {
      // Injects at most once across both onAttach overloads.
      if (!this.injected) {
         this.injected = true;
         ((HistoryFragment_GeneratedInjector)this.generatedComponent()).injectHistoryFragment((HistoryFragment)this);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Gives inflated views a fragment-scoped wrapper.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManagerInternal() {
      // Lock taken only when the manager is still absent.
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
      // Rejects reattachment to a different activity.
      f_2.d(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt ViewModels take precedence over the default factory.
      return k8.f_2.C(this, super.getDefaultViewModelProviderFactory());
   }
}
