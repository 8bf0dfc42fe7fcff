/*
 * Wraps many unrelated deferred actions in one Runnable, chosen by a kind code and fed by two
 * untyped payloads. Depending on kind, run() sends the current screen to a measurement service,
 * queues upload tasks, or builds the upload coordinator's components. Other kinds set an event
 * interceptor, drain an extraction task queue or handle websocket messages and errors. Still
 * others call Tasks listeners, raise events, forward job events or resume a coroutine with a
 * failure. What first and second hold depends entirely on kind, and a mismatch surfaces only as
 * ClassCastException inside run().
 */
package app.runtime;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b31;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.yh1;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(). Any value outside 0 to 19 reaches the default branch, which fails
     * a continuation.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind, for example a ScreenInfo for 0 or a Task for 10 to 12.
     */
    public final Object first;
    public final Object second;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // For kind 0, second is the ServiceClient and first is an optional ScreenInfo.
                final ServiceClient client = (ServiceClient) second;
                final MeasurementService service = client.service;
                final Object runtime = client.runtime;
                // Without a bound service, the screen update is dropped and only an error is
                // logged.
                if (service == null) {
                    final AppLogger logger = ((AppRuntime) runtime).logger;
                    AppRuntime.ensureReady(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        final ScreenInfo screen = (ScreenInfo) first;
                        // A null screen still reaches the service, as id 0 with a null name and
                        // class.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, ((AppRuntime) runtime).context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((AppRuntime) runtime).context.getPackageName());
                        }
                        // Called only after setCurrentScreen returns without throwing. A
                        // RemoteException skips it and is logged instead.
                        client.onServiceCalled();
                    } catch (RemoteException ex) {
                        final AppLogger errorLogger = client.runtime.logger;
                        AppRuntime.ensureReady(errorLogger);
                        errorLogger.error.logValue(ex, "Failed to send current screen to the service");
                    }
                }
                return;
            case 1:
                ServiceClient.handleDisconnect(((ServiceConnectionHandler) second).client, (ComponentName) first);
                return;
            case 2:
                // Kind 2 is built by the two-argument constructor, with the coordinator in first
                // and the task in second.
                final UploadCoordinator queueOwner = (UploadCoordinator) first;
                queueOwner.checkReady();
                final Runnable task = (Runnable) second;
                // The queue is touched only on the worker thread, so the lazy creation and the add
                // below need no lock.
                queueOwner.scheduler().checkOnWorkerThread();
                if (queueOwner.queuedTasks == null) {
                    queueOwner.queuedTasks = new ArrayList<>();
                }
                queueOwner.queuedTasks.add(task);
                // The new task is appended after any tasks already waiting, and the whole queue is
                // then given a chance to run.
                queueOwner.runQueuedTasks();
                return;
            case 3:
                final UploadCoordinator coordinator = (UploadCoordinator) second;
                coordinator.scheduler().checkOnWorkerThread();
                // The components are created in a fixed order: monitor, store, config source,
                // preferences, screen cache, upload job, worker and dispatcher. Each one is handed
                // the coordinator, and each initialize() runs before the component is published on
                // it.
                coordinator.monitor = new UploadMonitor(coordinator);
                final EventStore eventStore = new EventStore(coordinator);
                eventStore.initialize();
                coordinator.store = eventStore;
                final ConfigAccessor config = coordinator.config();
                final ConfigSource source = coordinator.source;
                // A null source throws here, before the config sees it and before any later
                // component is built.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(source);
                config.source = source;
                final UploadPreferences preferences = new UploadPreferences(coordinator);
                preferences.initialize();
                coordinator.preferences = preferences;
                final ScreenEventCache screenEventCache = new ScreenEventCache(coordinator);
                screenEventCache.initialize();
                coordinator.screenEventCache = screenEventCache;
                final UploadJob uploadJob = new UploadJob(coordinator, 1);
                uploadJob.initialize();
                coordinator.uploadJob = uploadJob;
                final UploadWorker worker = new UploadWorker(coordinator);
                worker.initialize();
                coordinator.worker = worker;
                coordinator.dispatcher = new UploadDispatcher(coordinator);
                // A count mismatch is only logged. Startup still marks the coordinator started and
                // continues.
                if (coordinator.componentsInitialized != coordinator.componentsExpected) {
                    coordinator.logger().error.logValues(coordinator.componentsInitialized, "Not all upload components initialized", coordinator.componentsExpected);
                }
                coordinator.started = true;
                coordinator.scheduler().checkOnWorkerThread();
                final EventStore store = coordinator.store;
                // The store must have been set up in the steps above before open() is called on
                // it.
                UploadCoordinator.ensureInitialized(store);
                store.open();
                // A stored init time of 0 means none was ever recorded. The current wall-clock
                // time is written once, and later starts keep the first value.
                if (coordinator.preferences.initTime.b() == 0L) {
                    final yh1 initTime = coordinator.preferences.initTime;
                    ((com.google.android.gms.common.util.DefaultClock) coordinator.clock()).getClass();
                    initTime.a(System.currentTimeMillis());
                }
                // Runs last, after the store is open and the init time is set.
                coordinator.onInitialized();
                return;
            case 4:
                final EventInterceptorHolder holder = EventInterceptorHolder.forService((AppMeasurementDynamiteService) this.second);
                AppRuntime.ensureActive(holder);
                final app.messaging.TaskAdapter interceptor = (app.messaging.TaskAdapter) this.first;
                holder.checkOnWorkerThread();
                holder.verifyInitialized();
                // A non-null interceptor may replace the current one only when none is set or it
                // is the same object. Any other replacement throws IllegalStateException. A null
                // interceptor always clears the slot.
                if (interceptor != null) {
                    final app.messaging.TaskAdapter current = holder.interceptor;
                    if (interceptor != current) {
                        com.google.android.gms.common.internal.Preconditions.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                holder.interceptor = interceptor;
                return;
            case 5:
                final app.config.ExtractionService extractionService = (app.config.ExtractionService) this.first;
                final Bundle bundle2 = (Bundle) this.second;
                final app.config.ExtractionState state = extractionService.state;
                state.getClass();
                // The bundle is applied under the state's lock, and the Boolean result decides
                // whether the extractor loop runs at all.
                final boolean booleanValue = (Boolean) state.withLock(new app.messaging.TaskAdapter(state, bundle2, 22));
                if (booleanValue) {
                    final app.config.ExtractorLoop loop = extractionService.extractor;
                    final providers.Provider sessionsProvider = loop.sessions;
                    final diagnostics.FormatLogger log = app.config.ExtractorLoop.LOG;
                    log.info("Run extractor loop", new Object[0]);
                    final AtomicBoolean looping = loop.looping;
                    // compareAndSet lets only one caller drive the loop. A caller that finds it
                    // already running logs a warning and returns.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            b31 nextTask;
                            try {
                                nextTask = loop.taskQueue.next();
                            } catch (app.config.ExtractionException ex) {
                                log.error("Error while getting next extraction task: %s", ex.getMessage());
                                // A failure from next() ends the loop, because nextTask becomes
                                // null. A session id of 0 or more is also reported as failed and
                                // handed to handleFailure. A negative id is only logged.
                                final int sessionId = ex.sessionId;
                                if (sessionId >= 0) {
                                    ((app.config.SessionCallbacks) ((providers.LazyProvider) sessionsProvider).get()).onSessionFailed(sessionId);
                                    loop.handleFailure(sessionId, ex);
                                }
                                nextTask = null;
                            }
                            if (nextTask == null) {
                                break;
                            }
                            try {
                                // Each task goes to the handler for its exact type. An unmatched
                                // type is logged, and the loop moves on to the next task.
                                if (nextTask instanceof app.config.ChunkTask) {
                                    loop.chunkHandler.handle((app.config.ChunkTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof app.config.VerifyTask) {
                                    loop.verifyHandler.handle((app.config.VerifyTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof app.config.PatchTask) {
                                    loop.patchHandler.handle((app.config.PatchTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof app.config.SliceTask) {
                                    loop.sliceHandler.handle((app.config.SliceTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof app.config.MergeTask) {
                                    loop.mergeHandler.handle((app.config.MergeTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof app.config.CleanupTask) {
                                    loop.cleanupHandler.handle((app.config.CleanupTask) nextTask);
                                    continue;
                                }
                                log.error("Unknown task type: %s", nextTask.getClass().getName());
                            } catch (Exception ex) {
                                log.error("Error during extraction task: %s", ex.getMessage());
                                ((app.config.SessionCallbacks) ((providers.LazyProvider) sessionsProvider).get()).onSessionFailed(nextTask.a);
                                loop.handleFailure(nextTask.a, ex);
                            }
                        }
                        // Cleared after the queue is drained, so a later run can start the loop
                        // again.
                        looping.set(false);
                        return;
                    }
                    log.warning("runLoop already looping; return");
                }
                return;
            case 6:
                ((app.config.ExtractionService) this.first).finish();
                return;
            case 7:
                final app.config.IntentRelay relay = (app.config.IntentRelay) this.first;
                final Intent intent = (Intent) this.second;
                relay.receiver.deliver(relay.origin, intent);
                return;
            case 8:
                final app.config.SliceHandler sliceHandler = (app.config.SliceHandler) this.first;
                final app.config.SliceTask sliceTask = (app.config.SliceTask) this.second;
                sliceHandler.getClass();
                // Kinds 8 and 9 do the same thing for different task types: forward the task's
                // data, its name from b and its length to the handler's callback.
                final String sliceName = (String) sliceTask.b;
                final long sliceLength = sliceTask.length;
                sliceHandler.callback.report(sliceTask.data, sliceName, sliceLength);
                return;
            case 9:
                final app.config.CleanupHandler cleanupHandler = (app.config.CleanupHandler) this.first;
                final app.config.CleanupTask cleanupTask = (app.config.CleanupTask) this.second;
                cleanupHandler.getClass();
                final String cleanupName = (String) cleanupTask.b;
                final long cleanupLength = cleanupTask.length;
                cleanupHandler.callback.report(cleanupTask.data, cleanupName, cleanupLength);
                return;
            case 10:
                // The listener is read and called under the entry's lock. A null listener means
                // nothing is called.
                synchronized (((tasks.TaskListenerEntry) second).lock) {
                    final Object onCompleteListener = ((tasks.TaskListenerEntry) second).listener;
                    if (onCompleteListener != null) {
                        ((com.google.android.gms.tasks.OnCompleteListener) onCompleteListener).onComplete((com.google.android.gms.tasks.Task) first);
                    }
                }
                return;
            case 11:
                this.runOnFailure();
                return;
            case 12:
                this.runOnSuccess();
                return;
            case 13:
                // Kind 13 takes the runner from second and the vd item from first.
                core.AdTaskRunner.process((core.AdTaskRunner) second, (vd) first);
                return;
            case 14:
                // For kinds 14 and 15, second is a holder whose connection is a SocketConnection.
                final support.SocketConnection connection = (support.SocketConnection) ((app.messaging.ConnectionHolder) this.second).connection;
                final String message = (String) first;
                // A message that arrives after close is dropped without resetting the idle timer.
                if (!connection.closed) {
                    connection.resetIdleTimer();
                    // While a frame buffer exists, every message, numeric or not, is appended as
                    // the next frame.
                    if (connection.frameBuffer != null) {
                        connection.appendFrame(message);
                    } else {
                        String frame = null;
                        // Short numeric text announces a frame count; any other text is a single frame.
                        parseCount:
                        {
                            // Traces of the parse: "3" calls expectFrames(3) and appends nothing.
                            // "0" or "-2" parses but expects nothing, so the message is dropped.
                            // "hello", "12a" and the seven-character "1234567" each become one
                            // frame that is appended at once.
                            if (message.length() <= 6) {
                                try {
                                    final int int1 = Integer.parseInt(message);
                                    if (int1 > 0) {
                                        connection.expectFrames(int1);
                                    }
                                    break parseCount;
                                } catch (NumberFormatException ex) {
                                }
                            }
                            connection.expectFrames(1);
                            frame = message;
                        }
                        if (frame != null) {
                            connection.appendFrame(frame);
                        }
                    }
                }
                return;
            case 15:
                final websocket.SocketError socketError = (websocket.SocketError) this.first;
                final Throwable cause = socketError.getCause();
                // Reaching end of stream is logged without the error object, and any other cause
                // is logged with it. Both paths then close the connection.
                if (cause != null && socketError.getCause() instanceof EOFException) {
                    ((support.SocketConnection) ((app.messaging.ConnectionHolder) this.second).connection).logger.debug("WebSocket reached EOF.", null);
                } else {
                    ((support.SocketConnection) ((app.messaging.ConnectionHolder) this.second).connection).logger.debug("WebSocket error.", socketError);
                }
                support.SocketConnection.handleClose((support.SocketConnection) ((app.messaging.ConnectionHolder) this.second).connection);
                return;
            case 16:
                ((scheduling.ScheduledRunner) second).scheduled = null;
                ((Runnable) first).run();
                return;
            case 17:
                // Events are raised in list order. The debug text is built only when debug logging
                // is enabled.
                for (events.Event raised : (ArrayList<events.Event>) first) {
                    final com.google.android.gms.internal.measurement.l3_2 eventSource = (com.google.android.gms.internal.measurement.l3_2) this.second;
                    if (((logging.DebugLogger) eventSource.instance).isDebugEnabled()) {
                        ((logging.DebugLogger) eventSource.instance).debug("Raising " + raised.toString(), null);
                    }
                    raised.raise();
                }
                return;
            case 18:
                final jobs.Job job = (jobs.Job) this.second;
                // Kinds 18 and 19 keep their payloads in opposite slots. Kind 18 has the job in
                // second, while kind 19 has it in first.
                final jobs.JobEvent jobEvent = (jobs.JobEvent) first;
                ((jobs.BaseJob) job).onEvent(jobEvent);
                return;

            case 19:
                final jobs.Job signalJob = (jobs.Job) first;
                final signals.Signal signal = (signals.Signal) this.second;
                ((jobs.BaseJob) signalJob).onEvent(signal);
                return;

            default:
                // Resumes the continuation in first, through its interceptor, with a failure
                // result carrying second as the exception.
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation) first)
                .resumeWith(kotlin.ResultKt.createFailure((Exception) this.second));
                return;
        }
    }

    /**
     * Kind 11 passes the task's exception to an OnFailureListener while holding the entry's lock.
     */
    private final void runOnFailure() {
        synchronized (((tasks.TaskListenerEntry) this.second).lock) {
            final Object listener = ((tasks.TaskListenerEntry) this.second).listener;
            if (listener != null) {
                ((com.google.android.gms.tasks.OnFailureListener) listener).onFailure(((com.google.android.gms.tasks.Task) this.first).getException());
            }
        }
    }

    /**
     * Kind 12 passes the task's result to an OnSuccessListener while holding the entry's lock.
     */
    private final void runOnSuccess() {
        synchronized (((tasks.TaskListenerEntry) this.second).lock) {
            final Object listener = ((tasks.TaskListenerEntry) this.second).listener;
            if (listener != null) {
                ((com.google.android.gms.tasks.OnSuccessListener) listener).onSuccess(((com.google.android.gms.tasks.Task) this.first).getResult());
            }
        }
    }

    public DispatchRunnable(final UploadCoordinator first, final Runnable second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Each payload is stored under the name of its parameter, whatever position it was passed in.
     */
    public DispatchRunnable(final Object second, final int kind, final Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Unlike the constructor above, this one stores by position. The parameter named second goes
     * into this.first, and the one named first goes into this.second.
     */
    public DispatchRunnable(final Object second, final Object first, final int kind) {
        this.kind = kind;
        this.first = second;
        this.second = first;
    }
}
