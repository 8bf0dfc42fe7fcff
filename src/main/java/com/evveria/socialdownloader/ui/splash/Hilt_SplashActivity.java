/*
 * Base for the splash activity that connects it to Hilt: both constructors register a listener
 * that injects members as soon as the activity's context becomes available. The component comes
 * from an ActivityComponentManager created lazily under a lock and shared by generatedComponent()
 * and inject(). The default ViewModel factory is routed through Hilt's activity factory, which
 * wraps the factory AppCompatActivity supplies.
 */
package com.evveria.socialdownloader.ui.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di.ActivityComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;
import java.util.Set;

import androidx.activity.contextaware.OnContextAvailableListener;


import dagger.hilt.EntryPoints;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

public abstract class Hilt_SplashActivity extends AppCompatActivity
    implements
        GeneratedComponentManagerHolder {

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  private final Object componentManagerLock = new Object();
  /**
   * Makes inject idempotent: only the first call reaches the generated injector.
   */
  private boolean injected = false;

  public dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return activityComponentManager();
  }

  // Lazily creates the component manager once, guarded by double-checked locking
  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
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
    // ComponentActivity dispatches these listeners during onCreate, so injected fields are already
    // set when subclass code runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
    DefaultViewModelFactories.InternalFactoryFactory viewModelComponent = ((ActivityComponentImpl) EntryPoints.get(this, ActivityEntryPoint.class)).getHiltInternalFactoryFactory();

    // requireNonNull throws if the superclass returns no factory, instead of handing a null
    // factory to Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultProviderFactory));
  }
}
