// Stand-ins for R8-renamed analytics-runtime internals (a measurement runtime with its logger, worker
// thread, persisted state and config) as app/compat/MultiHolder, app/runtime and app/config name them; no public library has these
// names.
package app.runtime

import android.content.Context
import android.os.Looper
import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

/** A log level: each call writes one line at that priority. */
class LogChannel(private val priority: Int) {
    fun logMessage(message: String?) {
        Log.println(priority, "AppRuntime", message ?: "")
    }
    fun logWithArg(arg: Any?, message: String?) = logMessage("$message: $arg")
    fun logWithTwoArgs(arg: Any?, message: String?, arg2: Any?) = logMessage("$message: $arg, $arg2")
    fun logWithThreeArgs(arg: Any?, message: String?, arg2: Any?, arg3: Any?) = logMessage("$message: $arg, $arg2, $arg3")

    // The names app/runtime and app/config call the same three writes by.
    fun log(message: String?) = logMessage(message)
    fun logValue(value: Any?, message: String?) = logWithArg(value, message)
    fun logValues(value: Any?, message: String?, value2: Any?) = logWithTwoArgs(value, message, value2)
}

class AppLogger {
    @JvmField val errorLog = LogChannel(Log.ERROR)
    @JvmField val errorLogService = LogChannel(Log.ERROR)
    @JvmField val errorLogExternal = LogChannel(Log.ERROR)
    @JvmField val errorLogInternal = LogChannel(Log.ERROR)
    @JvmField val infoLog = LogChannel(Log.INFO)
    @JvmField val warningLogService = LogChannel(Log.WARN)
    @JvmField val warningLogExternal = LogChannel(Log.WARN)
    @JvmField val warningLogInternal = LogChannel(Log.WARN)
    @JvmField val debugLog = LogChannel(Log.DEBUG)
    @JvmField val error = LogChannel(Log.ERROR)
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val verbose = LogChannel(Log.VERBOSE)
}

/** The runtime's worker thread. */
class WorkerScheduler(private val looper: Looper) {
    fun assertOnThread() = check(Looper.myLooper() == looper) { "Call expected from worker thread" }
    fun checkOnWorkerThread() = assertOnThread()
}

class StringSetting {
    private var value: String? = null
    fun setString(value: String?) { this.value = value }
    fun getString(): String? = value
}

class TimeSetting {
    private var value = 0L
    fun setTime(value: Long) { this.value = value }
    fun getTime(): Long = value
}

class PersistedState {
    @JvmField val pendingUri = StringSetting()
    @JvmField val pendingUriTime = TimeSetting()
}

/** A config flag with its default. */
class ConfigFlag<T>(val name: String, val defaultValue: T)

object ConfigFlags {
    /** How long a pending deep-link URI stays valid, in ms. */
    @JvmField val URI_EXPIRY = ConfigFlag("uri_expiry_ms", 60_000L)
}

/** Config values: an override where one is set, else the flag's default. */
class RuntimeConfig {
    @JvmField val overrides = HashMap<String, Long>()
    fun getLong(scope: String?, flag: ConfigFlag<Long>): Long = overrides[flag.name] ?: flag.defaultValue
}

class AppRuntime(
    @JvmField val logger: AppLogger?,
    @JvmField val scheduler: WorkerScheduler?,
    @JvmField val preferences: PersistedState?,
    @JvmField val config: RuntimeConfig,
) {
    @JvmField val clock = System::class.java
    @JvmField var disabled = false
    @JvmField var context: Context? = null
    @JvmField var registeredComponents = 0
    @JvmField val initializedComponents = AtomicInteger()

    fun isDisabled() = disabled

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkRegistered(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun ensureReady(component: Any?) = checkInitialized(component)

        @JvmStatic
        fun ensureActive(component: Any?) = checkRegistered(component)

        @Volatile
        private var instance: AppRuntime? = null

        /** The process's runtime, made on first use for the application context. */
        @JvmStatic
        fun obtain(context: Context, options: Any?, id: Any?): AppRuntime =
            instance ?: synchronized(this) {
                instance ?: AppRuntime(AppLogger(), WorkerScheduler(Looper.getMainLooper()), PersistedState(), RuntimeConfig())
                    .also { it.context = context.applicationContext ?: context; instance = it }
            }
    }
}

/** Hands log calls on to the runtime. */
class LogBridge(@JvmField val runtime: Any?)
