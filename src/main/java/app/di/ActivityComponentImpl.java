/*
 * Per-activity dependency component in the Hilt graph. It holds the activity plus links to the
 * retained and app-wide components, and uses them to fill the injectable fields of MainActivity
 * and SplashActivity. App-wide objects such as the shared Handler and network client come from the
 * AppComponent, while each ad manager and billing client is built new on every injection call. It
 * also assembles the view-model factory from the view-model keys. Its fragment builders create
 * components that keep a reference back to this one, so fragments share the same activity and
 * retained scopes.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.os.Handler;

import com.evveria.socialdownloader.ui.MainActivity;
import com.evveria.socialdownloader.ui.MainActivity_GeneratedInjector;
import com.evveria.socialdownloader.ui.MainActivity_MembersInjector;
import com.evveria.socialdownloader.ui.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.browser.BrowserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.downloads.DownloadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.history.HistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.setttings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evveria.socialdownloader.ui.splash.SplashActivity;
import com.evveria.socialdownloader.ui.splash.SplashActivity_GeneratedInjector;
import com.evveria.socialdownloader.ui.splash.SplashActivity_MembersInjector;
import com.evveria.socialdownloader.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

import builders.SetBuilder;

import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;

import common.ClientHolder;

import ads.interstitial.InterstitialAdsManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import androidx.fragment.app.Fragment;

import modules.LifecycleHolder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.internal.Intrinsics;

import vmbuilder.ViewModelFactoryComponentBuilder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import dagger.internal.Preconditions;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActivityComponentImpl implements MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
    public final ActivityComponentImpl self = this;

    /**
     * Activity this component serves; SplashActivity's billing client casts it to
     * PurchasesUpdatedListener, so it is read at injection time rather than taken from the
     * injected argument.
     */
    public final Activity activity;

    public final ActivityRetainedComponentImpl activityRetainedC;

    /**
     * Dereferenced during SplashActivity injection, so it must be non-null by then or injection
     * throws NullPointerException.
     */
    public final SavedStateHandleHolder savedStateHandleHolder;

    public final AppComponent singletonC;

    /**
     * Only stores its four arguments; nothing is built until an inject or factory method runs, and
     * each of those calls builds its objects afresh.
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandleHolder savedStateHandleHolder, Activity activity) {
        this.singletonC = appComponent;
        this.activityRetainedC = activityRetainedComponentImpl;
        this.savedStateHandleHolder = savedStateHandleHolder;
        this.activity = activity;
    }

    /**
     * Collects one key for each of the eight view models this graph supplies, then pairs the key
     * set with a builder for view-model components; a new set and factory are made on every call.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory buildViewModelFactory() {
        SetBuilder setBuilder = new SetBuilder(0);
        setBuilder.add(BrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(DownloadsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(FamilyAppsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(HistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        setBuilder.add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // turn the collected view model keys into an immutable set
        Set set;
        // The three branches pick the smallest immutable set for the count. Here eight keys were
        // added, so the last branch copies them into a HashSet, which also drops any duplicate
        // key, and wraps it unmodifiable.
        if (setBuilder.items.isEmpty()) {
            set = Collections.emptySet();
        } else if (setBuilder.items.size() == 1) {
            set = Collections.singleton(setBuilder.items.get(0));
        } else {
            set = Collections.unmodifiableSet(new HashSet<>(setBuilder.items));
        }
        // The ViewModelFactoryComponentBuilder is given only the app and retained components, not
        // this activity component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, new ViewModelFactoryComponentBuilder(this.singletonC, this.activityRetainedC));
    }

    /**
     * Builds a new InterstitialAdsManager on each call, around a fresh ClientHolder wrapping the
     * app component's client and the shared Handler. MainActivity, SplashActivity and the two
     * bottom-sheet fragments each get their own instance.
     */
    public final InterstitialAdsManager createInterstitialAdsManager() {
        return new InterstitialAdsManager(new ClientHolder(this.singletonC.provideClient()), (Handler) this.singletonC.handlerProvider.get());
    }

    /**
     * Sets MainActivity's two fields: a new ad manager and the shared app-wide Handler.
     */
    public final void injectMainActivity(MainActivity mainActivity) {
        MainActivity_MembersInjector.injectInterstitialAdsManager(mainActivity, createInterstitialAdsManager());
        MainActivity_MembersInjector.injectHandler(mainActivity, (Handler) this.singletonC.handlerProvider.get());
    }

    /**
     * Sets SplashActivity's ad manager, billing client and Handler. The billing client is built on
     * the application context, but it reports purchase updates to the activity stored in this
     * component.
     */
    public final void injectSplashActivity(SplashActivity splashActivity) {
        SplashActivity_MembersInjector.injectInterstitialAdsManager(splashActivity, createInterstitialAdsManager());
        // Resolves the application context and fails at once through checkNotNullFromProvides if
        // it is null.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonC.contextHolder);
        Preconditions.checkNotNullFromProvides(context);
        // Dereferences the holder only so that a null holder throws NullPointerException here,
        // before the billing client is built.
        this.savedStateHandleHolder.getClass();
        Activity activity = this.activity;
        // Checks the activity stored at construction, not the splashActivity argument, because the
        // listener cast below uses the stored one.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The activity must implement PurchasesUpdatedListener; otherwise this cast throws
        // ClassCastException.
        PurchasesUpdatedListener billingListener = (PurchasesUpdatedListener) activity;
        // The builder requires enablePendingPurchases before build. Build only creates the client;
        // no connection is opened here.
        SplashActivity_MembersInjector.injectBillingClient(splashActivity, BillingClient.newBuilder(context).setListener(billingListener).enablePendingPurchases().build());
        SplashActivity_MembersInjector.injectHandler(splashActivity, (Handler) this.singletonC.handlerProvider.get());
    }

    /**
     * Each request rebuilds the key set and factory through buildViewModelFactory, so nothing is
     * cached.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return buildViewModelFactory();
    }

    /**
     * Returns a one-shot builder. fragment(...) must be called before build(), or the
     * FragmentCImpl is created holding a null fragment.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build creates a new FragmentCImpl with its own new LifecycleHolder, sharing
                // this activity component and its app component.
                return new FragmentCImpl(singletonC, activityRetainedC, ActivityComponentImpl.this, new LifecycleHolder(), fragment);
            }
        };
    }
}
