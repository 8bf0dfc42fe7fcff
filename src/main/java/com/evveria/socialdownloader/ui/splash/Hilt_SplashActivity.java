package com.evveria.socialdownloader.ui.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import components.ComponentProvider;

import app.di.ActivityComponentImpl;

import factories.ViewModelFactoryInputs;

import java.util.Objects;
import java.util.Set;

import listeners.ContextAvailableListener;

import scopes.ViewModelScopeBuilder;

import support.InjectionUtils;

import viewmodel.InjectingViewModelFactory;
import viewmodel.ViewModelEntryPoint;

/**
 * Base for the splash activity that owns its injection component and supplies an injecting view
 * model factory.
 */
public abstract class Hilt_SplashActivity extends CompatActivity
    implements
        ComponentProvider {

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

  public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.b_2(this);
  }

  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public ComponentProvider componentManager() {
    return activityComponentManager();
  }

  // Lazily creates the component manager once, guarded by double-checked locking
  public final dagger.hilt.android.internal.managers.b_2 activityComponentManager() {
    if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
              componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
  }

  public void inject() {
    // The flag keeps a repeated context-available callback from injecting the activity a second
    // time.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector)generatedComponent()).injectSplashActivity((SplashActivity) this);
    }
  }

  public Hilt_SplashActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_SplashActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a context is available, so injected members are not set inside the
    // constructors.
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
    // The view model key set and scope builder come from the activity component's entry point, so
    // this needs the component ready.
    ViewModelFactoryInputs viewModelComponent = ((ActivityComponentImpl) (ViewModelEntryPoint) InjectionUtils.getEntryPoint(ViewModelEntryPoint.class, this)).buildViewModelFactory();

    // Falls back to the default factory for view models with no key in the set; a null default
    // fails here at once.
    return new InjectingViewModelFactory(
        (Set) viewModelComponent.keys,
        Objects.requireNonNull(defaultProviderFactory),
        (ViewModelScopeBuilder) viewModelComponent.componentBuilder
    );
  }
}
