/*
 * Coroutine body launched by startLoading on the manager's main scope. When showLoading is set, it
 * builds a non-cancelable, untitled loading dialog with a transparent window, shows it unless the
 * activity is finishing, and posts a delayed step to the manager's handler. Otherwise it starts
 * the retry chain directly. It has no suspension points, so it runs straight through in one pass.
 */
package ads.interstitial;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import kotlin.Unit;

import com.evveria.socialdownloader.R;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowLoadingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean showLoading;
    public final InterstitialAdsManager manager;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh instance through create and runs it with Unit as the
        // resumed value.
        return ((ShowLoadingDialogCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(o);
        if (showLoading) {
            Log.d("InterstitialAdsManager", "showLoadIngDialog: ");
            // Built on currentActivity, which startLoading sets before launching this coroutine.
            manager.loadingDialog = new Dialog(manager.currentActivity);
            manager.loadingDialog.setCancelable(false);

            Dialog dialog = manager.loadingDialog;
            if (dialog != null)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Dialog dialog2 = manager.loadingDialog;
            if (dialog2 != null)
                dialog2.setContentView(R.layout.ad_layout_dialog);

            Dialog dialog3 = manager.loadingDialog;
            if (dialog3 != null) {
                Window window = dialog3.getWindow();
                // A transparent window background leaves only the layout's own content visible.
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            Log.d("InterstitialAdsManager", "showLoadIngDialog: show");
            // A finishing activity gets no new dialog window, but the delayed step is still
            // posted.
            if (!manager.currentActivity.isFinishing()) {
                Dialog loadingDialog = manager.loadingDialog;
                if (loadingDialog != null) loadingDialog.show();
            }
            // Shared lambda class; 25 selects the manager's delayed step
            manager.handler.postDelayed(new androidx.activity.SharedRunnable(manager, 25), 1500);
        } else manager.loadInterstitialAdWithRetry();

        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowLoadingDialogCoroutine(showLoading, manager, completion);
    }

    public ShowLoadingDialogCoroutine(boolean showLoading, InterstitialAdsManager manager, Continuation completion) {
        super(2, completion);
        this.showLoading = showLoading;
        this.manager = manager;
    }
}
