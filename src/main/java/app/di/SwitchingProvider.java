package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import provider.ComponentProvider;

import modules.LifecycleHolder;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

import kotlinjvm.Intrinsics;

import billing.BillingClientImpl;
import billing.BillingConfig;
import billing.BillingListener;

import checks.ProvisionChecks;

/**
 * One provider class for three fragment bindings, chosen by id: 0 linear list manager, 1 grid
 * manager, 2 billing client.
 */
public final class SwitchingProvider implements ComponentProvider {
    public final ActivityComponentImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final int id;

    public final AppComponent singletonC;

    public SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, FragmentCImpl fragmentCImpl, int i) {
        this.singletonC = appComponent;
        this.activityCImpl = activityComponentImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = i;
    }

    @Override
    public final Object get() {
        int i = this.id;
        if (i == 0) {
            LifecycleHolder lifecycleHolder = this.fragmentCImpl.lifecycleHolder;
            Activity activity = this.activityCImpl.activity;
            // Fails fast with a NullPointerException if the fragment component has no holder.
            lifecycleHolder.getClass();
            Intrinsics.checkParameterIsNotNull(activity, "context");
            LinearLayoutManager manager = new WrapContentLinearLayoutManager(activity);
            // 1 is vertical orientation.
            manager.setOrientation(1);
            return manager;
        }
        if (i == 1) {
            LifecycleHolder lifecycleHolder = this.fragmentCImpl.lifecycleHolder;
            Activity activity = this.activityCImpl.activity;
            lifecycleHolder.getClass();
            Intrinsics.checkParameterIsNotNull(activity, "context");
            // The activity is checked for null yet not passed to this manager.
            return new GridLayoutManager();
        }
        if (i == 2) {
            LifecycleHolder lifecycleHolder = this.fragmentCImpl.lifecycleHolder;
            Context context = this.singletonC.contextHolder.context;
            ProvisionChecks.checkProvided(context);
            Fragment fragment = this.fragmentCImpl.fragment;
            lifecycleHolder.getClass();
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            // The fragment must implement BillingListener, or this cast throws ClassCastException.
            BillingListener billingListener = (BillingListener) fragment;
            new BillingConfig().enabled = true;
            return new BillingClientImpl(context, billingListener);
        }
        // Any id other than 0, 1 or 2 is a wiring error and fails loudly.
        throw new AssertionError(this.id);
    }
}
