/*
 * Adapts one shared target object to several callback interfaces, casting it in each method to the
 * type that role needs. Analytics events arrive through onAnalyticsEvent once register has stored
 * a BreadcrumbHandler. Each event is turned into a JSON breadcrumb by buildEventJson and queued on
 * the reporter's worker with a timestamp relative to the reporter's start. The other methods use
 * the same field differently: writeJson reads encoder settings from it, apply delegates to it,
 * onResult feeds query keys to it, and then ignores it.
 */
package analytics.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import breadcrumbs.BreadcrumbSource;

import callback.ScopedCallback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.onesignal.s3_2;

import crashlytics.BreadcrumbHandler;
import crashlytics.CrashReporter;
import crashlytics.CrashWorker;
import crashlytics.LogMessageTask;

import function.Transformer;

import input.TransformInput;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Optional;

import jsonencoding.JsonEncoderBuilder;
import json.JsonObjectWriter;

import model.Entry;
import model.EntryKey;

import org.json.JSONException;
import org.json.JSONObject;

import query.EntryTracker;
import query.KeyListener;
import query.QueryCallback;
import query.QueryResult;
import query.Scope;

/**
 * Forwards analytics events to the crash reporter as breadcrumbs; the shared target object also
 * serves the other callback roles implemented here.
 */
public final class AnalyticsBreadcrumbBridge implements BreadcrumbSource, Transformer, BreadcrumbListener, ScopedCallback, SuccessContinuation, QueryCallback {

    /**
     * Its type depends on the caller, and each method casts it to what it needs:
     * BreadcrumbHandler, JsonEncoderBuilder, Transformer or EntryTracker.
     */
    public Object target;

    /**
     * Stores any object, and each method casts it later, so a wrong type only fails with
     * ClassCastException when the method that needs it runs.
     */
    public AnalyticsBreadcrumbBridge(Object target){
        this.target = target;
    }

    public AnalyticsBreadcrumbBridge(s3_2 target){
        this.target = target;
    }

    public AnalyticsBreadcrumbBridge(int c){
        // Only 2 creates a main-thread handler; every other value leaves the target unset.
        if (c != 2) {
            if (c != 6) {
                return;
            }
            target = null;
            return;
        }
        target = new Handler(Looper.getMainLooper());
    }

    /**
     * Convenience method to convert the AnalyticsEvent to a JSON serialized object.
     *
     * @param bundle A Bundle representing an AnalyticsEvent
     * @param origin The event name
     * @return A JSON string that represents the passed Bundle
     */
    public static String buildEventJson(Bundle bundle, String origin) throws JSONException {
        JSONObject eventParams = new JSONObject();

        // Each Bundle value is copied under its own key into the parameters object.
        for (String key : bundle.keySet()) {
            eventParams.put(key, bundle.get(key));
        }

        JSONObject breadCrumbJson = new JSONObject();
        breadCrumbJson.put("name", origin);
        breadCrumbJson.put("parameters", eventParams);
        // For a Bundle holding value=5 and origin purchase, this returns
        // {"name":"purchase","parameters":{"value":5}}.
        return breadCrumbJson.toString();
    }

    /** {@inheritDoc} */
    @Override
    public void register(BreadcrumbHandler breadcrumbSource) {
        // Replaces any earlier target, so later events go to this handler.
        this.target = breadcrumbSource;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onAnalyticsEvent(Bundle params, String origin) {
        // Events that arrive before register stores a handler are dropped.
        if (target == null) {
            return;
        }
        try {
            // The $A$: prefix is placed before the JSON text in the logged message.
            final String event = "$A$:" + buildEventJson(params, origin);
            CrashReporter reporter = ((BreadcrumbHandler) target).reporter;
            // Time is relative to the reporter's start: a reporter started at 1000 ms gives an
            // event at 4500 ms the value 3500.
            long timestamp = System.currentTimeMillis() - reporter.startTime;
            CrashWorker crashlyticsWorker = reporter.worker;
            // getClass() throws NullPointerException here if the reporter has no worker, before
            // any task is built.
            crashlyticsWorker.getClass();
            LogMessageTask command = new LogMessageTask(crashlyticsWorker, timestamp, event);
            // The message is logged later from the worker's queue, not on the calling thread.
            crashlyticsWorker.queue.submit(command);
        } catch (JSONException e) {
            // A serialization failure drops only this event, which is logged as a warning and not
            // rethrown.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    public final void writeJson(Object jsonObject, Writer writer) throws IOException {
        // target must be a JsonEncoderBuilder here; its encoders and null handling configure the
        // writer.
        JsonEncoderBuilder config = (JsonEncoderBuilder) target;
        final JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);

        jsonWriter.write(jsonObject);
        jsonWriter.close();
        // The caller's writer is flushed after the JSON writer is closed.
        jsonWriter.writer.flush();
    }

    @Override
    public final Object apply(Object input) {
        // A null result from the target becomes an empty Optional rather than null.
        return Optional.ofNullable(((Transformer) target).apply((TransformInput) input));
    }

    @Override
    public final Object onResult(Scope scope, Object obj, Object obj2) {

        QueryResult query = (QueryResult) obj;
        Void v = (Void) obj2;
        // A non-empty scope with a single-entry result tracks only the first entry; every other
        // case walks all entries.
        if(!scope.isEmpty() && query.isSingle()){
            EntryKey key = query.first().key;
            KeyListener listener = ((EntryTracker) this.target).listener;
            EntryKey normalized;
            // The listener gets the normalized key while track gets the raw key, and track runs
            // before the listener is told.
            normalized = EntryTracker.normalize(key);
            ((EntryTracker) this.target).track(key);
            listener.onKey(normalized);
        }else{
            for(Entry entry: (ArrayList<Entry>) query.entries()){
                EntryKey key = entry.key;
                KeyListener listener = ((EntryTracker) this.target).listener;
                EntryKey normalized;
                normalized = EntryTracker.normalize(key);
                ((EntryTracker) this.target).track(key);
                listener.onKey(normalized);
            }
        }

        return null;
    }

    @Override
    public final Task then(Object v){
        // Ignores its argument and returns an already completed task holding true.
        return Tasks.forResult(true);
    }
}
