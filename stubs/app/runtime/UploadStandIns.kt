// Stand-ins for R8-renamed Google Analytics (measurement) internals that app/runtime names: flag
// suppliers and their registry, the upload coordinator with the components it starts, the
// measurement-service client and the event-interceptor holder. No public library has these names.
package app.runtime

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.ads.yh1
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import java.util.WeakHashMap

/** One flag's current value. */
interface FlagSupplier {
    fun getValue(): Any?
}

/** Every declared flag; the same list measurement.Registry holds. */
object FlagRegistry {
    @JvmField
    val flags: MutableList<Any?> = measurement.Registry.items
}

/** The thread host a delayed task runs on. */
class TaskHost(@JvmField val handler: Handler)

/** A task that runs on its host's thread. */
abstract class DelayedTask(@JvmField val host: TaskHost) {
    abstract fun execute()
}

/** A part of the upload coordinator; initialize() counts it when doInitialize() returns false. */
abstract class UploadComponent(@JvmField val coordinator: UploadCoordinator) {
    @JvmField var initialized = false

    abstract fun doInitialize(): Boolean

    fun initialize() {
        check(!initialized) { "Can't initialize twice" }
        if (!doInitialize()) {
            coordinator.componentsInitialized++
            initialized = true
        }
    }
}

/** One screen's cached events, for the cache that made it. */
class ScreenEventEntry(@JvmField val cache: UploadComponent, @JvmField val packageName: String?) {
    @JvmField val events: MutableList<Any?> = ArrayList()
}

class UploadMonitor(@JvmField val coordinator: UploadCoordinator)

/** The event store; it can be written once open. */
class EventStore(coordinator: UploadCoordinator) : UploadComponent(coordinator) {
    @JvmField var opened = false

    override fun doInitialize() = false

    fun open() {
        UploadCoordinator.ensureInitialized(this)
        opened = true
    }
}

/** Where the coordinator's config values come from. */
class ConfigSource(@JvmField val values: Map<String, Any?>)

class ConfigAccessor {
    @JvmField var source: ConfigSource? = null
}

class UploadPreferences(coordinator: UploadCoordinator) : UploadComponent(coordinator) {
    /** When uploads were first set up, 0 until then. */
    @JvmField val initTime = yh1()

    override fun doInitialize() = false
}

class UploadJob(coordinator: UploadCoordinator, @JvmField val jobId: Int) : UploadComponent(coordinator) {
    override fun doInitialize() = false
}

class UploadWorker(coordinator: UploadCoordinator) : UploadComponent(coordinator) {
    override fun doInitialize() = false
}

class UploadDispatcher(@JvmField val coordinator: UploadCoordinator)

/** Starts the upload components and runs the tasks queued before it was ready. */
class UploadCoordinator(@JvmField val runtime: AppRuntime, @JvmField val componentsExpected: Int) {
    @JvmField var queuedTasks: MutableList<Runnable>? = null
    @JvmField var monitor: UploadMonitor? = null
    @JvmField var store: EventStore? = null
    @JvmField var source: ConfigSource? = null
    @JvmField var preferences: UploadPreferences? = null
    @JvmField var screenEventCache: UploadComponent? = null
    @JvmField var uploadJob: UploadJob? = null
    @JvmField var worker: UploadWorker? = null
    @JvmField var dispatcher: UploadDispatcher? = null
    @JvmField var componentsInitialized = 0
    @JvmField var started = false
    @JvmField var initialized = false
    private val config = ConfigAccessor()

    fun checkReady() = check(started) { "UploadController is not initialized" }

    fun scheduler(): WorkerScheduler = runtime.scheduler!!

    fun config(): ConfigAccessor = config

    fun logger(): AppLogger = runtime.logger!!

    fun clock(): Clock = DefaultClock.getInstance()

    /** Runs the queued tasks in order and empties the queue. */
    fun runQueuedTasks() {
        val tasks = queuedTasks ?: return
        val pending = ArrayList(tasks)
        tasks.clear()
        pending.forEach { it.run() }
    }

    fun onInitialized() {
        initialized = true
        runQueuedTasks()
    }

    companion object {
        @JvmStatic
        fun ensureInitialized(component: UploadComponent?) {
            if (component == null) throw IllegalStateException("Upload Component not created")
            check(component.initialized) { "Component not initialized: ${component.javaClass}" }
        }
    }
}

/** The bound measurement service. */
interface MeasurementService {
    @Throws(RemoteException::class)
    fun setCurrentScreen(screenId: Long, screenName: String?, screenClass: String?, packageName: String?)
}

class ScreenInfo(@JvmField val screenId: Long, @JvmField val screenName: String?, @JvmField val screenClass: String?)

/** The client of the measurement service: it holds the bound service while connected. */
class ServiceClient(@JvmField val runtime: AppRuntime) {
    @JvmField var service: MeasurementService? = null
    @JvmField var lastCallTime = 0L

    fun onServiceCalled() {
        lastCallTime = System.currentTimeMillis()
    }

    fun isConnected() = service != null

    fun disconnect() {
        service = null
    }

    fun checkOnWorkerThread() = runtime.scheduler!!.checkOnWorkerThread()

    companion object {
        @JvmStatic
        fun handleDisconnect(client: ServiceClient, name: ComponentName?) {
            client.checkOnWorkerThread()
            if (client.service != null) {
                client.service = null
                client.runtime.logger!!.verbose.logValue(name, "Disconnected from device MeasurementService")
            }
        }
    }
}

class ServiceConnectionHandler(@JvmField val client: ServiceClient)

/** Holds the event interceptor of one measurement service, used on the thread that looked it up. */
class EventInterceptorHolder(private val scheduler: WorkerScheduler) {
    @JvmField var interceptor: app.messaging.TaskAdapter? = null
    @JvmField var initialized = true

    fun checkOnWorkerThread() = scheduler.checkOnWorkerThread()

    fun verifyInitialized() = check(initialized) { "Not initialized" }

    companion object {
        private val holders = WeakHashMap<AppMeasurementDynamiteService, EventInterceptorHolder>()

        @JvmStatic
        fun forService(service: AppMeasurementDynamiteService): EventInterceptorHolder = synchronized(holders) {
            holders.getOrPut(service) { EventInterceptorHolder(WorkerScheduler(Looper.myLooper() ?: Looper.getMainLooper())) }
        }
    }
}
