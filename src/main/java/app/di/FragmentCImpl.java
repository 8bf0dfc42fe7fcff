/*
 * Per-fragment component that fills the injectable fields of the app's fragments, with one inject
 * method per fragment type. It draws app-wide objects such as the Handler and network client from
 * the AppComponent, and the activity and ad-manager factory from its parent ActivityComponentImpl.
 * Layout managers and the billing client come through SwitchingProvider instances tied to this
 * fragment. Those three providers are memoized, so repeated gets on one provider return the same
 * object, while ad managers and adapters are built new on every injection. View-model factory
 * requests are passed up to the activity component.
 */
package app.di;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import javax.inject.Provider;

import appdata.FamilyAppsData;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import modules.LifecycleHolder;

import common.ClientHolder;

import app.nativeads.NativeAdsManager;

import com.evveria.socialdownloader.ui.browser.BrowserFragment;
import com.evveria.socialdownloader.ui.browser.BrowserFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.browser.BrowserFragment_MembersInjector;
import com.evveria.socialdownloader.ui.browser.DownloadConfirmBottomSheetFragment;
import com.evveria.socialdownloader.ui.browser.DownloadConfirmBottomSheetFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.browser.DownloadConfirmBottomSheetFragment_MembersInjector;
import com.evveria.socialdownloader.ui.browser.detectmedia.DetectedMediaBottomSheetFragment;
import com.evveria.socialdownloader.ui.browser.detectmedia.DetectedMediaBottomSheetFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.browser.detectmedia.DetectedMediaBottomSheetFragment_MembersInjector;
import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager;
import com.evveria.socialdownloader.ui.downloads.DownloadsFragment;
import com.evveria.socialdownloader.ui.downloads.DownloadsFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.downloads.DownloadsFragment_MembersInjector;
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsAdapter;
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsFragment;
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsFragment_MembersInjector;
import com.evveria.socialdownloader.ui.history.HistoryFragment;
import com.evveria.socialdownloader.ui.history.HistoryFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.history.HistoryFragment_MembersInjector;
import com.evveria.socialdownloader.ui.home.HomeFragment;
import com.evveria.socialdownloader.ui.home.HomeFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.home.HomeFragment_MembersInjector;
import com.evveria.socialdownloader.ui.inprogress.InProgressAdapter;
import com.evveria.socialdownloader.ui.inprogress.InProgressFragment;
import com.evveria.socialdownloader.ui.inprogress.InProgressFragment_GeneratedInjector;
import com.evveria.socialdownloader.ui.inprogress.InProgressFragment_MembersInjector;
import com.evveria.socialdownloader.ui.setttings.SettingsFragment;
import com.evveria.socialdownloader.ui.setttings.SettingsFragment_GeneratedInjector;

import com.android.billingclient.api.BillingClient;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;

public final class FragmentCImpl implements BrowserFragment_GeneratedInjector, DownloadConfirmBottomSheetFragment_GeneratedInjector, DetectedMediaBottomSheetFragment_GeneratedInjector, DownloadsFragment_GeneratedInjector, FamilyAppsFragment_GeneratedInjector, HistoryFragment_GeneratedInjector, HomeFragment_GeneratedInjector, InProgressFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final ActivityComponentImpl activityCImpl;

    /**
     * Memoized provider of the BillingClient bound to this component's fragment, built by
     * SwitchingProvider branch 2.
     */
    public Provider billingClientProvider;

    /**
     * Memoized provider of the three-column GridLayoutManager, built by SwitchingProvider branch
     * 1.
     */
    public Provider gridLayoutManagerProvider;

    /**
     * Supplied by the activity component's fragment builder; here it is only dereferenced as a
     * null check before objects are built.
     */
    public final LifecycleHolder lifecycleHolder;

    /**
     * The fragment this component injects. The billing provider casts it to
     * PurchasesUpdatedListener.
     */
    public final Fragment fragment;

    /**
     * Memoized provider of the vertical WrapContentLinearLayoutManager, built by SwitchingProvider
     * branch 0.
     */
    public Provider linearLayoutManagerProvider;

    public final AppComponent singletonC;

    /**
     * Passing this into each SwitchingProvider lets them read the fragment and lifecycle holder
     * when get runs. DoubleCheck delays building until the first get and reuses that object
     * afterwards.
     */
    public FragmentCImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, LifecycleHolder lifecycleHolder, Fragment fragment) {
        this.singletonC = appComponent;
        this.activityCImpl = activityComponentImpl;
        this.lifecycleHolder = lifecycleHolder;
        this.fragment = fragment;
        // Ids 0, 1 and 2 must match the branches in SwitchingProvider.get; any other id would
        // throw AssertionError on the first get.
        this.linearLayoutManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponentImpl, this, 0));
        this.gridLayoutManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponentImpl, this, 1));
        this.billingClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponentImpl, this, 2));
    }

    /**
     * BrowserFragment gets only the shared app-wide Handler.
     */
    public final void injectBrowserFragment(BrowserFragment browserFragment) {
        BrowserFragment_MembersInjector.injectHandler(browserFragment, (Handler) this.singletonC.handlerProvider.get());
    }

    /**
     * Delegates to the activity component, so each injection gets a new InterstitialAdsManager.
     */
    public final void injectDetectedMediaBottomSheetFragment(DetectedMediaBottomSheetFragment detectedMediaBottomSheetFragment) {
        DetectedMediaBottomSheetFragment_MembersInjector.injectInterstitialAdsManager(detectedMediaBottomSheetFragment, this.activityCImpl.createInterstitialAdsManager());
    }

    /**
     * Builds a fresh NativeAdsManager and a fresh InterstitialAdsManager for each bottom sheet;
     * neither is shared with other fragments.
     */
    public final void injectDownloadConfirmBottomSheetFragment(DownloadConfirmBottomSheetFragment downloadConfirmBottomSheetFragment) {
        DownloadConfirmBottomSheetFragment_MembersInjector.injectNativeAdsManager(downloadConfirmBottomSheetFragment, new NativeAdsManager(new ClientHolder(this.singletonC.provideClient())));
        DownloadConfirmBottomSheetFragment_MembersInjector.injectInterstitialAdsManager(downloadConfirmBottomSheetFragment, this.activityCImpl.createInterstitialAdsManager());
    }

    public final void injectDownloadsFragment(DownloadsFragment downloadsFragment) {
        DownloadsFragment_MembersInjector.injectNativeAdsManager(downloadsFragment, new NativeAdsManager(new ClientHolder(this.singletonC.provideClient())));
        // Taken from the memoized provider, so repeated gets within this component return one
        // instance.
        DownloadsFragment_MembersInjector.injectWrapContentLinearLayoutManager(downloadsFragment, (WrapContentLinearLayoutManager) this.linearLayoutManagerProvider.get());
    }

    public final void injectFamilyAppsFragment(FamilyAppsFragment familyAppsFragment) {
        FamilyAppsFragment_MembersInjector.injectLinearLayoutManager(familyAppsFragment, (WrapContentLinearLayoutManager) this.linearLayoutManagerProvider.get());
        // Null check on the holder only; the adapter is built from the static FamilyAppsData.apps
        // list, not through the holder.
        this.lifecycleHolder.getClass();
        FamilyAppsFragment_MembersInjector.injectFamilyAppsAdapter(familyAppsFragment, new FamilyAppsAdapter(FamilyAppsData.apps));
    }

    public final void injectHistoryFragment(HistoryFragment historyFragment) {
        HistoryFragment_MembersInjector.injectLinearLayoutManager(historyFragment, (WrapContentLinearLayoutManager) this.linearLayoutManagerProvider.get());
    }

    /**
     * HomeFragment is the only fragment here that receives the billing client, so it is the one
     * whose class must implement PurchasesUpdatedListener.
     */
    public final void injectHomeFragment(HomeFragment homeFragment) {
        HomeFragment_MembersInjector.injectGridLayoutManager(homeFragment, (GridLayoutManager) this.gridLayoutManagerProvider.get());
        HomeFragment_MembersInjector.injectNativeAdsManager(homeFragment, new NativeAdsManager(new ClientHolder(this.singletonC.provideClient())));
        HomeFragment_MembersInjector.injectBillingClient(homeFragment, (BillingClient) this.billingClientProvider.get());
    }

    public final void injectInProgressFragment(InProgressFragment inProgressFragment) {
        InProgressFragment_MembersInjector.injectLinearLayoutManager(inProgressFragment, (WrapContentLinearLayoutManager) this.linearLayoutManagerProvider.get());
        // Dereferences the activity's SavedStateHandleHolder as a null check; the adapter then
        // starts from a new empty list on each injection.
        this.activityCImpl.savedStateHandleHolder.getClass();
        InProgressFragment_MembersInjector.injectInProgressAdapter(inProgressFragment, new InProgressAdapter(new ArrayList()));
        InProgressFragment_MembersInjector.injectNativeAdsManager(inProgressFragment, new NativeAdsManager(new ClientHolder(this.singletonC.provideClient())));
    }

    /**
     * Sets no fields; it only satisfies the SettingsFragment injector interface.
     */
    public final void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    /**
     * Fragments use the same view-model factory as their activity, which is rebuilt on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityCImpl.getHiltInternalFactoryFactory();
    }
}
