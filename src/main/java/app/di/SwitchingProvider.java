/*
 * Builds fragment-scoped objects for FragmentCImpl, chosen by id. Id 0 gives a vertical
 * WrapContentLinearLayoutManager on the activity, id 1 a three-column GridLayoutManager on the
 * activity, and id 2 a BillingClient on the application context that reports purchases to the
 * fragment. The activity, fragment and lifecycle holder are read from the components when get
 * runs, so they must be set before the first get.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Provider;

import modules.LifecycleHolder;

import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import dagger.internal.Preconditions;

public final class SwitchingProvider implements Provider {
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
            // Both layout managers use the activity as their context, not the application context.
            LifecycleHolder lifecycleHolder = this.fragmentCImpl.lifecycleHolder;
            Activity activity = this.activityCImpl.activity;
            // Null check on the holder only.
            lifecycleHolder.getClass();
            Intrinsics.checkParameterIsNotNull(activity, "context");
            LinearLayoutManager manager = new WrapContentLinearLayoutManager(activity);
            // Vertical orientation is set explicitly after construction.
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            return manager;
        }
        if (i == 1) {
            LifecycleHolder lifecycleHolder = this.fragmentCImpl.lifecycleHolder;
            Activity activity = this.activityCImpl.activity;
            lifecycleHolder.getClass();
            Intrinsics.checkParameterIsNotNull(activity, "context");
            // Three website tiles a row on the home screen.
            return new GridLayoutManager(activity, 3);
        }
        if (i == 2) {
            LifecycleHolder lifecycleHolder = this.fragmentCImpl.lifecycleHolder;
            // The billing client uses the application context, while its purchase listener is the
            // fragment.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonC.contextHolder);
            Preconditions.checkNotNullFromProvides(context);
            Fragment fragment = this.fragmentCImpl.fragment;
            lifecycleHolder.getClass();
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            // The fragment must implement PurchasesUpdatedListener, or this cast throws ClassCastException.
            PurchasesUpdatedListener billingListener = (PurchasesUpdatedListener) fragment;
            return BillingClient.newBuilder(context).setListener(billingListener).enablePendingPurchases().build();
        }
        // Any id other than 0, 1 or 2 ends here.
        throw new AssertionError(this.id);
    }
}
