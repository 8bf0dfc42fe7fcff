/*
 * Counts user clicks in a static counter. When ads are not enabled and the count reaches the
 * remote click limit, it resets the counter and launches ClickLimitTask on the app scope. The
 * limit comes from monetizationData.clicksCount: -1 turns click launches off, and missing data
 * gives a limit of 0, so every click launches.
 */
package app.di;

import android.util.Log;

import com.evveria.socialdownloader.SocialDownloaderApp;
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickTracker {

    public static final void onClickDetected() {
        // The counter grows even while launches are off or ads are enabled.
        SocialDownloaderApp.clickCount++;
        Log.d("SocialDownloaderApp", "onClickDetected: " + SocialDownloaderApp.clickCount);
        MonetizationDataFirebase data = SocialDownloaderApp.monetizationData;
        Integer clicksCount;
        // -1 отключает запуск по кликам
        boolean disabled = data != null && (clicksCount = data.getClicksCount()) != null
                && clicksCount.intValue() == -1;
        if (!disabled && !SocialDownloaderApp.adsEnabled) {
            int i = SocialDownloaderApp.clickCount;
            MonetizationDataFirebase latestData = SocialDownloaderApp.monetizationData;
            Integer latestClicksCount;
            int clicksLimit;
            // monetizationData is read again here. Example: with clicksCount 3 the launch happens
            // on the third click and counting restarts at 0; with -2 every click launches.
            if (latestData != null && (latestClicksCount = latestData.getClicksCount()) != null) {
                clicksLimit = latestClicksCount;
            } else {
                clicksLimit = 0;
            }
            if (i >= clicksLimit) {
                SocialDownloaderApp.clickCount = 0;
                BuildersKt.launch( //NOSONAR
                        SocialDownloaderApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickLimitTask(null)
                );
            }
        }
    }

    /**
     * Starts ClickLimitResetTask on appScope and returns at once without waiting for it.
     */
    public static final void refreshMonetization() {
        BuildersKt.launch(SocialDownloaderApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickLimitResetTask(null)); //NOSONAR
    }
}
