/*
 * Runs one of many unrelated jobs, chosen by the kind number stored with a single target object.
 * `run` switches on the kind and casts the target to the type that branch expects, so a mismatched
 * pair fails with a `ClassCastException`. Kind 7 goes to the private `a`, which starts a delegate
 * worker after checking its constraints and otherwise completes the worker's future with a failure
 * or retry result. Any `Throwable` raised by a branch, checked or not, leaves `run` unchanged
 * through `sneakyThrow`. Instances share no state; both fields are final.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleState;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.e.s_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.evveria.socialdownloader.services.MediaDownloaderService;
import com.evveria.socialdownloader.ui.MainActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import common.TaskRunnable;

import compat.ActivityHelper;
import compat.CompatRunnable;
import compat.RecreateCallbacks;
import compat.RecreateHelper;

import com.google.common.util.concurrent.ListenableFuture;

import constraints.ConstraintChecker;

import database.DelayedCloser;

import drag.DragHelper;

import execution.TaskExecutor;

import futures.CancelledState;
import futures.ResultFuture;

import java.io.Closeable;
import java.lang.reflect.Method;

import tasking.TaskHost;

import ads.interstitial.InterstitialAdsManager;

import trackers.TrackerSet;

import widgets.WidgetView;

import androidx.work.ListenableWorker;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.TrackedWorker;

import app.worker.WorkerTags;

import workimpl.WorkManagerCore;

import workmodel.SpecRecord;
import workmodel.SpecStore;

/**
 * The kind and target are fixed at construction, so one instance can be posted many times and
 * takes the same branch each time.
 */
public final class SharedRunnable implements Runnable {
    /**
     * Selects the branch in `run`; kind 27 and any value outside 0 to 28 reach the default branch.
     */
    public final int a;
    /**
     * Cast to a different type by each branch, so it must match the kind it was created with.
     */
    public final Object b;

    /**
     * The parameter order is target then kind, the reverse of the field order.
     */
    public SharedRunnable(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    // Starts the delegate worker once its constraints are met.
    private final void a() {
        // Every path below either completes `worker.q` or hands completion to the listener added
        // on the delegate's future.
        TrackedWorker worker = new TrackedWorker((ConstraintTrackingWorker) this.b);
        // When `q` already holds a `CancelledState`, nothing is looked up, started or set.
        if (!(worker.q.value instanceof CancelledState)) {
            String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            WorkLogger logger = WorkLogger.get();
            // A null or empty class name completes with failure, logged at error level.
            if (className == null || className.length() == 0) {
                logger.error(WorkerTags.TAG, "No worker to delegate to.");
                ResultFuture future = worker.q;
                future.set(new FailureResult());
            } else if ((worker.r = worker.getWorkerFactory().createWorker(worker.getApplicationContext(), className, worker.n)) == null) {
                // The factory returned null for a non-empty class name; this also fails, but logs
                // only at debug level.
                logger.debug(WorkerTags.TAG, "No worker to delegate to.");
                ResultFuture future = worker.q;
                future.set(new FailureResult());
            } else {
                WorkManagerCore workManager = WorkManagerCore.getInstance(worker.getApplicationContext());
                SpecStore specStore = workManager.database.getSpecStore();
                String id = worker.getId().toString();
                SpecRecord spec = specStore.getSpec(id);
                // With no stored spec for this worker id the result is failure, with no log.
                if (spec == null) {
                    ResultFuture future = worker.q;
                    future.set(new FailureResult());
                } else {
                    TrackerSet trackers = workManager.trackers;
                    // The checker is given a one-element list holding only this worker's spec, so
                    // `isMet` below answers for this id alone.
                    ConstraintChecker checker = new ConstraintChecker(trackers, worker);
                    checker.update(kotlin.collections.CollectionsKt.listOf(spec));
                    String workerId = worker.getId().toString();
                    if (checker.isMet(workerId)) {
                        logger.debug(WorkerTags.TAG, "Constraints met for delegate " + className);
                        try {
                            ListenableWorker delegate = worker.r;
                            ListenableFuture result = delegate.startWork();
                            // The delegate's future is not awaited here; when it completes, a
                            // `TaskRunnable` of kind 10 holding the worker and that future runs on
                            // the worker's background executor.
                            result.addListener(new TaskRunnable(worker, 10, result), worker.getBackgroundExecutor());
                        } catch (Throwable e) {
                            String tag = WorkerTags.TAG;
                            String message = "Delegated worker " + className + " threw exception in startWork.";
                            // 3 is `android.util.Log.DEBUG`, so the stack trace is printed only at
                            // debug or finer levels.
                            if (logger.level <= 3) {
                                Log.d(tag, message, e);
                            }
                            // `p` is read under the lock `o`: set gives a retry result, clear
                            // gives failure.
                            synchronized (worker.o) {
                                if (worker.p) {
                                    logger.debug(tag, "Constraints were unmet, Retrying.");
                                    ResultFuture future = worker.q;
                                    future.set(new RetryResult());
                                } else {
                                    ResultFuture future = worker.q;
                                    future.set(new FailureResult());
                                }
                            }
                        }
                    } else {
                        // Unmet constraints give a retry result rather than failure, so the worker
                        // is not started this time.
                        logger.debug(WorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                        ResultFuture future = worker.q;
                        future.set(new RetryResult());
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // `run` cannot declare checked exceptions, such as the `IOException` from
        // `Closeable.close` in kind 5, so the whole switch sits in this try.
        try {
            int kind = this.a;

            switch (kind) {
                case 0:
                    ((ComponentActivity) this.b).invalidateMenu();
                    break;
                case 1:
                    FullyDrawnReportRunner.report((FullyDrawnReportRunner) this.b);
                    break;
                case 2:
                    ((ReportFullyDrawnExecutor) this.b).runPending();
                    break;
                case 3: {
                    Activity activity = (Activity) this.b;
                    int pendingCount = ActivityHelper.counter;
                    // A finishing activity is left alone; no recreate of any kind happens.
                    if (!activity.isFinishing()) {
                        final int sdkInt = Build.VERSION.SDK_INT;
                        boolean recreated = false;
                        Class<?> helperClass;
                        // From API 28 a plain recreate is used with no reflection.
                        if (sdkInt >= 28) {
                            helperClass = RecreateHelper.targetClass;
                            activity.recreate();
                            recreated = true;
                        } else {
                            helperClass = RecreateHelper.targetClass;
                            // On API 26 and 27 the activity is relaunched through reflection.
                            boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                            Method relaunchMethod = RecreateHelper.relaunchMethod;
                            // The reflective path runs only if at least one hook is present and,
                            // on API 26 or 27, the relaunch method was found; otherwise the plain
                            // recreate below is used.
                            if ((!needsRelaunch || relaunchMethod != null)
                                    && (RecreateHelper.primaryHook != null || RecreateHelper.fallbackHook != null)) {
                                try {
                                    // A null token or null thread leaves `recreated` false, which
                                    // also leads to a plain recreate.
                                    Object token = RecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object thread = RecreateHelper.threadField.get(activity);
                                        if (thread != null) {
                                            Application application = activity.getApplication();
                                            // The callbacks are registered before the relaunch so
                                            // they observe the activity lifecycle it triggers.
                                            final RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = RecreateHelper.mainHandler;
                                            // Posted to the main handler before the relaunch call,
                                            // so it runs in a later message, after this branch
                                            // returns.
                                            handler.post(new compat.RecreateRunnable(callbacks, token, 2));
                                            try {
                                                if (needsRelaunch) {
                                                    // Exactly nine arguments in this order are passed to
                                                    // the reflected method; changing the count or types
                                                    // makes `invoke` throw, which falls back to a plain
                                                    // recreate.
                                                    relaunchMethod.invoke(thread, new Object[] {
                                                            token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posted in `finally` so the follow-up runnable,
                                                // given the application and callbacks, is queued
                                                // even when the relaunch throws.
                                                handler.post(new compat.RecreateRunnable(application, callbacks, 3));
                                            }
                                            recreated = true;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Falls back to a plain recreate below.
                                }
                            }
                        }

                        // Any failure on the reflective path, caught above, still ends in a plain
                        // recreate, so a non-finishing activity is recreated once.
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                    break;
                }
                case 4: {
                    final ProcessLifecycleState owner = (ProcessLifecycleState) this.b;
                    // Two independent checks: when `b` is 0, `c` is set and ON_PAUSE is sent; then
                    // when `a` is 0 and `c` is true, ON_STOP is sent and `d` is set. With both at
                    // 0 one run sends ON_PAUSE then ON_STOP; with `b` nonzero but `c` already
                    // true, only ON_STOP is sent.
                    if (owner.b == 0) {
                        owner.c = true;
                        owner.o.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }

                    if (owner.a == 0 && owner.c) {
                        owner.o.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        owner.d = true;
                    }
                    break;
                }
                case 5: {
                    DelayedCloser closer = (DelayedCloser) this.b;
                    // The flag change, monitor stop and close happen under one lock, so no other
                    // holder of `lock` sees the closer open with its closeable already closed.
                    synchronized (closer.lock) {
                        closer.open = false;
                        closer.monitor.stop();
                        Closeable closeable = closer.closeable;
                        if (closeable != null) {
                            closeable.close();
                        }

                        // Returning here ends `run` just as `break` would.
                        return;
                    }
                }
                case 6: {
                    CoroutineWorker worker = (CoroutineWorker) this.b;
                    // The job is cancelled only when the future was cancelled, passing a null
                    // cause.
                    if (worker.getFuture$work_runtime_release().isCancelled()) {
                        worker.getJob$work_runtime_release().cancel(null);
                    }
                    break;
                }
                case 7:
                    a();
                    break;
                case 8:
                    AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.b);
                    break;
                case 9:
                    com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.a_2) this.b);
                    break;
                case 10:
                    com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.b);
                    break;
                case 11:
                    com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.b);
                    break;
                case 12:
                    ((com.applovin.impl.a.a.b.a.b_2) this.b).notifyDataSetChanged();
                    break;
                case 13:
                    MessagingServiceImpl.b((AppLovinCommunicatorMessage) this.b);
                    break;
                case 14:
                    ((com.applovin.impl.mediation.debugger.ui.b.b_2) this.b).notifyDataSetChanged();
                    break;
                case 15:
                    ((com.applovin.impl.mediation.debugger.ui.d.d_2) this.b).notifyDataSetChanged();
                    break;
                case 16:
                    com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) this.b);
                    break;
                case 17:
                    ((SharedPreferences.Editor) this.b).commit();
                    // `commit` writes synchronously on the thread running this `Runnable`.
                    break;
                case 18:
                    com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) this.b);
                    break;
                case 19:
                    com.applovin.impl.sdk.e.f_2.a((com.applovin.impl.sdk.e.f_2) this.b);
                    break;
                case 20:
                    s_2.c((s_2) this.b);
                    break;
                case 21:
                    MaxNativeAdView.c((MaxNativeAdView) this.b);
                    break;
                case 22:
                    MaxAdPlacer.b((MaxAdPlacer) this.b);
                    break;
                case 23: {
                    Service service = (MediaDownloaderService) this.b;
                    service.stopSelf();
                    break;
                }
                case 24:
                    ((MainActivity) this.b).getBinding().browserNavFragment.setVisibility(android.view.View.INVISIBLE);
                    break;
                case 25:
                    ((InterstitialAdsManager) this.b).loadInterstitialAdWithRetry();
                    break;
                case 26: {
                    TaskHost host = (TaskHost) this.b;
                    // The target's own executor runs a new `CompatRunnable` of kind 14 holding the
                    // host, so that work happens on that executor's thread rather than this one.
                    CompatRunnable runnable = new CompatRunnable(host, 14);
                    ((TaskExecutor) host.executor).execute(runnable);
                    break;
                }
                case 28: {
                    drag.StateSettlingTracker settleTask = (drag.StateSettlingTracker) this.b;
                    // `c` is cleared before settling is checked; while the drag helper keeps
                    // settling, `f` is called again with `d`.
                    settleTask.c = false;
                    DragHelper dragHelper = DragHelper.of((SideSheetBehavior) settleTask.b);
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        settleTask.f(settleTask.d);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) settleTask.b;
                        // Once settling stops, the state is set to `d` only if the behavior's
                        // state is still 2; any other state is left as it is.
                        if (behavior.getState() == 2) {
                            behavior.setState(settleTask.d);
                        }
                    }
                    break;
                }
                default:
                    ((WidgetView) this.b).update(true);
                    break;
            }
        } catch (Throwable thrown) {
            // The `throw` keyword only marks the path as ended for the compiler; `sneakyThrow`
            // itself throws the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so the original throwable, with its own type and
        // stack trace, propagates and no `ClassCastException` occurs.
        throw (T) thrown;
    }
}
