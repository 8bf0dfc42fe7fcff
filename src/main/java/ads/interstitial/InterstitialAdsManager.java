/*
 * Loads one interstitial ad by walking an ordered list of ad units from remote configuration and
 * stopping at the first that loads. startLoading stores the activity, the unit data and the
 * callback, and resets the counter. It then uses the main scope either to show a loading dialog
 * and post a delayed step, or to start the chain directly. loadInterstitialAdWithRetry tries AdMob
 * units one to four in turn, and the listener objects call back into it on each failed load or
 * show, so the chain advances one unit per failure. When the units run out, the callback gets
 * onAllInterstitialsFailed.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.InterstitialDataFirebase;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import common.ClientHolder;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.JobKt;

public final class InterstitialAdsManager {

    public final Handler handler;
    /**
     * Main-thread scope with its own Job; the dialog coroutine runs here because dialogs must be
     * built and shown on the UI thread.
     */
    public final CoroutineScope scope;
    public final ClientHolder context;
    /**
     * Set by startLoading; each retry step reads its unit id from here, and null data counts the
     * same as an empty id.
     */
    public InterstitialDataFirebase adData;
    public Activity currentActivity;
    /**
     * Replaced on each accepted startLoading; listeners skip notifying when it is null.
     */
    public InterstitialCallback callback;
    /**
     * Steps taken since startLoading reset it to 0; values 1 to 4 select AdMob units 1 to 4, and
     * any other value ends the chain.
     */
    public int retryCount;
    /**
     * Held so the Facebook and AppLovin listeners can check that a loaded ad is still the current
     * one; startLoading and the busy branch clear both.
     */
    public InterstitialAd facebookAd;
    public MaxInterstitialAd appLovinAd;
    /**
     * Created by the loading coroutine only when showLoading is true, so otherwise it may still
     * hold the dialog of an earlier load.
     */
    public Dialog loadingDialog;
    /**
     * While true, startLoading refuses new requests and loadInterstitialAdWithRetry only clears
     * load state instead of loading.
     */
    public boolean busy;
    public final AdMobLoadCallback admobListener;
    public final AdMobFullScreenListener fullScreenListener;
    public final FacebookAdListener facebookListener;
    public final AppLovinAdListener appLovinListener;

    public InterstitialAdsManager(ClientHolder context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // The startup coroutine gets a separate scope on the Default dispatcher with its own Job,
        // keeping it off the main thread and apart from scope.
        CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
        CompletableJob backgroundJob = JobKt.Job(null);
        CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(backgroundDispatcher.plus(backgroundJob));
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CompletableJob mainJob = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(mainJob));
        BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, null));
        admobListener = new AdMobLoadCallback(this);
        fullScreenListener = new AdMobFullScreenListener(this);
        facebookListener = new FacebookAdListener(this);
        appLovinListener = new AppLovinAdListener(this);
    }

    public final void dismissLoadingDialog() {
        Log.d("InterstitialAdsManager", "dismissLoadingDialog: ");
        // Dismisses only when a dialog exists and the activity is not finishing; with no dialog it
        // does nothing, so listeners may call it after loads that showed none.
        if (loadingDialog != null) {
            if (!currentActivity.isFinishing()) {
                Dialog dialog = loadingDialog;
                if (dialog != null) dialog.dismiss();
            }
        }
    }

    /**
     * Each call increments retryCount before choosing a step, so the first call after startLoading
     * (count 0) tries AdMob unit 1. An empty or missing id recurses at once to the next step,
     * while a started load advances only when a listener reports failure. Example: with units 1
     * and 2 empty and unit 3 set, the counts are 1 and 2 (both skipped), then 3, which loads; if
     * unit 3 fails, the listener's call raises the count to 4.
     */
    public final void loadInterstitialAdWithRetry() {
        // Discards progress and held ads without starting a load or notifying the callback.
        if (busy) {
            retryCount = 0;
            facebookAd = null;
            appLovinAd = null;
        } else {
            Log.d("InterstitialAdsManager", "loadInterstitialAdWithRetry: retryCount:" + ++retryCount);
            if (retryCount == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialDataFirebase interstitialDataFirebase = adData;
                String admob1 = interstitialDataFirebase != null ? interstitialDataFirebase.getAdmob1() : null;
                // Recursion stays shallow because every call raises retryCount, so the final else
                // is reached after at most four steps.
                if (admob1 == null || admob1.length() == 0) this.loadInterstitialAdWithRetry();
                else {
                    Log.d("InterstitialAdsManager", "loadInterstitialAd: load admob 1");
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(currentActivity, admob1, adRequest, admobListener);
                }
            } else if (retryCount == 2) {
                AdRequest adRequest2 = new AdRequest.Builder().build();
                InterstitialDataFirebase interstitialDataFirebase2 = adData;
                String admob2 = interstitialDataFirebase2 != null ? interstitialDataFirebase2.getAdmob2() : null;
                if (admob2 == null || admob2.length() == 0) loadInterstitialAdWithRetry();
                else {
                    Log.d("InterstitialAdsManager", "loadInterstitialAd: load admob 2");
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(currentActivity, admob2, adRequest2, admobListener);
                }
            } else if (retryCount == 3) {
                AdRequest adRequest3 = new AdRequest.Builder().build();
                InterstitialDataFirebase interstitialDataFirebase3 = adData;
                String admob3 = interstitialDataFirebase3 != null ? interstitialDataFirebase3.getAdmob3() : null;
                if (admob3 == null || admob3.length() == 0) loadInterstitialAdWithRetry();
                else {
                    Log.d("InterstitialAdsManager", "loadInterstitialAd: load admob 3");
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(currentActivity, admob3, adRequest3, admobListener);
                }
            } else if (retryCount == 4) {
                AdRequest adRequest4 = new AdRequest.Builder().build();
                InterstitialDataFirebase interstitialDataFirebase4 = adData;
                String admob4 = interstitialDataFirebase4 != null ? interstitialDataFirebase4.getAdmob4() : null;
                if (admob4 == null || admob4.length() == 0) loadInterstitialAdWithRetry();
                else {
                    Log.d("InterstitialAdsManager", "loadInterstitialAd: load admob 4");
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(currentActivity, admob4, adRequest4, admobListener);
                }
            } else if (retryCount == -1) {
                // retryCount only counts up from 0, so the Facebook and AppLovin branches are never reached
                InterstitialDataFirebase interstitialDataFirebase5 = adData;
                String facebook1 = interstitialDataFirebase5 != null ? interstitialDataFirebase5.getFacebook1() : null;
                if (facebook1 == null || facebook1.length() == 0) loadInterstitialAdWithRetry();
                else {
                    Log.d("InterstitialAdsManager", "loadInterstitialAd: load facebook 1");
                    InterstitialAd fAd = new InterstitialAd(currentActivity, facebook1);
                    facebookAd = fAd;
                    InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = fAd.buildLoadAdConfig();
                    InterstitialAd.InterstitialLoadAdConfig build = null;
                    if (interstitialAdLoadConfigBuilder != null) {
                        InterstitialAd.InterstitialAdLoadConfigBuilder withListener = interstitialAdLoadConfigBuilder.withAdListener(facebookListener);
                        if (withListener != null) build = withListener.build();
                    }
                    fAd.loadAd(build);
                }
            } else if (retryCount == -1) {
                InterstitialDataFirebase interstitialDataFirebase6 = adData;
                String appLovin1 = interstitialDataFirebase6 != null ? interstitialDataFirebase6.getAppLovin1() : null;
                if (appLovin1 == null || appLovin1.length() == 0) {
                    dismissLoadingDialog();
                    InterstitialCallback interstitialCallback = callback;
                    if (interstitialCallback != null) interstitialCallback.onAllInterstitialsFailed();
                } else {
                    Log.d("InterstitialAdsManager", "loadInterstitialAd: load appLovin ");
                    appLovinAd = new MaxInterstitialAd(appLovin1, currentActivity);
                    MaxInterstitialAd interstitialAd = appLovinAd;
                    if (interstitialAd != null) interstitialAd.setListener(appLovinListener);
                    MaxInterstitialAd maxInterstitialAd = appLovinAd;
                    if (maxInterstitialAd != null) maxInterstitialAd.loadAd();
                }
            } else {
                // Reached at count 5, once the four AdMob steps are used up, so the dialog is
                // closed and the callback is told that nothing loaded.
                dismissLoadingDialog();
                InterstitialCallback interstitialCallback = callback;
                if (interstitialCallback != null) interstitialCallback.onAllInterstitialsFailed();
            }
        }
    }

    public final void startLoading(Activity activity, InterstitialDataFirebase adData, InterstitialCallback interstitialManagerAdCallback, boolean showLoading) {
        // A null adData or a running load cancels at once through the given callback, which must
        // therefore be non-null; the state of the current load is left untouched.
        if (adData == null || busy) {
            Log.d("InterstitialAdsManager", "startLoading: data is null ");
            interstitialManagerAdCallback.onLoadingAdCanceled();
            return;
        }
        this.adData = adData;
        currentActivity = activity;
        this.callback = interstitialManagerAdCallback;
        // Resetting the count and the held ads makes the new chain start again at AdMob unit 1.
        retryCount = 0;
        facebookAd = null;
        appLovinAd = null;
        Log.d("InterstitialAdsManager", "startLoading: ");
        ShowLoadingDialogCoroutine coroutine = new ShowLoadingDialogCoroutine(showLoading, this, null);
        // With showLoading false the coroutine starts the chain directly; otherwise it shows the
        // dialog first.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
    }
}
