/*
 * Wraps one delegate object whose type each method assumes: onEvent passes analytics Bundles to it
 * as a DefaultEventLogger, and onResult writes state entries to it as a RecordStore. getLanguage
 * ignores the delegate and reads a stored preference.
 */
package analytics.bridge;

import android.os.Bundle;

import callback.ScopedCallback;

import com.onesignal.OneSignalPrefs;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import locale.LanguageProvider;

import measurement.DefaultEventLogger;
import measurement.EventLogger;

import okhttp3.internal.connection.RealConnectionPool;

import query.Scope;

import okhttp3.internal.concurrent.TaskRunner;

import state.StateEntry;

import storage.RecordStore;

/**
 * Forwards analytics events to an event logger; the shared delegate object also serves the
 * language lookup and the result callback implemented here.
 */
public final class AnalyticsEventForwarder implements ScopedCallback, LanguageProvider, AnalyticsEventListener {

    public final Object delegate;

    public AnalyticsEventForwarder(Object del){
        this.delegate = del;
    }

    public AnalyticsEventForwarder(){
        TimeUnit timeUnit = TimeUnit.MINUTES;

        // Builds an OkHttp connection pool on the shared task runner, keeping up to 5 idle
        // connections for 5 minutes.
        this.delegate = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit);
    }

    public AnalyticsEventForwarder(Field field) {
        // getClass() throws NullPointerException for a null field, so null is rejected at
        // construction.
        field.getClass();
        this.delegate = field;
    }

    /** Forward the analyticsEvent to Firebase Analytics. */
    @Override
    public void onEvent(Bundle analyticsEvent) {
        DefaultEventLogger logger = (DefaultEventLogger) this.delegate;
        logger.logEvent("clx", analyticsEvent, "_ae");
    }


        @Override
        public final Object onResult(Scope scope, Object map, Object obj) {

            for(Map.Entry<?, StateEntry> entry : ((Map<?, StateEntry>) map).entrySet()){
                StateEntry state = entry.getValue();
                // Entries already applied are skipped, and the rest are saved again as copies with
                // applied set to true; the map's keys are not used.
                if(!state.applied){
                    RecordStore store = (RecordStore) delegate;
                    store.save(new StateEntry(state.first, state.second, state.third, true, state.last));
                }
            }

            return null;
        }

    @Override
    public final String getLanguage() {
        // Falls back to en when no language is stored.
        return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
    }
}
