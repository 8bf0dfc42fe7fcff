/*
 * Flow collector that copies each emitted Boolean into the static SocialDownloaderApp.adsEnabled
 * flag, which ClickTracker.onClickDetected reads before counting clicks toward a launch.
 */
package app.di;

import com.evveria.socialdownloader.SocialDownloaderApp;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AdsEnabledCollector implements FlowCollector {

    public static final AdsEnabledCollector INSTANCE = new AdsEnabledCollector();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast is unchecked, so a null or non-Boolean emission throws here before the flag
        // changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SocialDownloaderApp.Companion.getClass();
        SocialDownloaderApp.adsEnabled = booleanValue;
        return Unit.INSTANCE;
    }
}
