/*
 * Holds an Android Context and uses it for several separate jobs: creating a ContextService when a
 * registry asks for one, logging service rebind and unbind intents through the app runtime's
 * logger, reflectively instantiating a named module class, and building the flag-override source
 * in zza. zza reads a space-separated overrides file from a private directory only on eng or
 * userdebug builds with dev or test keys. It parses the file into per-package maps of decoded flag
 * values and caches the result in a static field under a class lock. The static helpers use no
 * instance state.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import app.common.Guards;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.AppLogger;
import app.runtime.AppRuntime;
import app.service.ContextService;
import app.service.Service;
import app.service.ServiceFactory;
import app.service.ServiceRegistry;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.w3_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class OverridesProvider implements ServiceFactory, w3_2 {
    /**
     * Stored as given; this one-argument constructor does no null check, unlike the two-argument
     * one.
     */
    public final Context context;

    public OverridesProvider(Context context) {
        this.context = context;
    }

    /**
     * kind 5 selects Guards.requireNonNull; any other value selects Intrinsics.checkNotNullParameter.
     * Both paths store the same context.
     */
    public OverridesProvider(int kind, Context context) {
        if (kind != 5) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            return;
        }
        Guards.requireNonNull(context);
        this.context = context;
    }

    /**
     * Each call wraps the same context in a new ContextService tagged 0; the registry argument is
     * not used.
     */
    @Override
    public final Service newService(ServiceRegistry registry) {
        return new ContextService(0, this.context);
    }
    /**
     * Loads the named class by reflection and calls its no-argument constructor; a failed lookup
     * becomes IllegalArgumentException, and reflective failures are rethrown through
     * throwModuleError.
     */
    public static void instantiateModule(String filePath) {
        Object obj;
        Class<?> cls;
        try {
            cls = Class.forName(filePath);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            obj = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throwModuleError(cls, e);
            // throwModuleError always throws, so throw null is never reached; it only lets the
            // compiler treat the branch as ending.
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleError(cls, e);
            throw null;
        }

        throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
    }

    /**
     * Wraps the reflective failure as the cause of a RuntimeException naming the class, and never
     * returns normally.
     */
    public static void throwModuleError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * A null intent is logged as an error and nothing else happens; otherwise the intent's action
     * string is logged at verbose level.
     */
    public final void logRebind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent");
            return;
        }
        String action = intent.getAction();

        getLogger().verbose.logValue(action, "onRebind called. action");
    }

    public final void logUnbind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent");
            return;
        }
        String action = intent.getAction();

        getLogger().verbose.logValue(action, "onUnbind called for intent. action");
    }

    /**
     * Obtains the runtime for this context on every call, passing null for the other two
     * arguments, and checks the logger with AppRuntime.checkInitialized before returning it.
     */
    public final AppLogger getLogger() {
        AppLogger logger = AppRuntime
                .obtain(this.context, null, null).logger;
        AppRuntime.checkInitialized(logger);
        return logger;
    }


    /**
     * Returns the overrides source cached in m3_2.a, building it at most once under the m3_2 class
     * lock so concurrent first calls share one instance.
     */
    @Override
    public final Object zza() {
        Context context = this.context;
        Object obj = r3_2.f;
        u3_2 overrides;
        synchronized (m3_2.class) {
            overrides = m3_2.a;
            if (overrides == null) {
                String type = Build.TYPE;
                String tags = Build.TAGS;
                // Only eng or userdebug builds whose tags hold dev-keys or test-keys go on to read
                // the file; for example, a user build with release-keys caches t3_2.a without
                // touching disk.
                if ((!type.equals("eng") && !type.equals("userdebug"))
                        || (!tags.contains("dev-keys") && !tags.contains("test-keys"))) {
                    overrides = t3_2.a;
                } else {
                    UserManager userManager = h3_2.a;
                    // On API 24 and later the directory is resolved in device-protected storage,
                    // which is readable before the user unlocks the device.
                    if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // Disk reads and writes are allowed for this thread because getDir may create
                    // the directory; the finally block restores the earlier policy even if parsing
                    // throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File file = null;
                        try {
                            file = new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt");
                        } catch (RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                        }
                        u3_2 fileSource;
                        if (file != null && file.exists()) {
                            fileSource = new com.google.android.gms.internal.measurement.v3_2(file);
                        } else {
                            fileSource = t3_2.a;
                        }
                        // When fileSource.b() is false nothing is parsed and t3_2.a becomes the
                        // cached result.
                        if (!fileSource.b()) {
                            overrides = t3_2.a;
                        } else {
                            Object path = fileSource.a();
                            k3_2 parsed;
                            try (BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(new FileInputStream((File) path)))) {
                                SimpleArrayMap packages = new SimpleArrayMap();
                                HashMap decodedValues = new HashMap<>();
                                String line;
                                // each line holds: package, URI-encoded flag name, URI-encoded value
                                while ((line = reader.readLine()) != null) {
                                    // Limit 3 keeps spaces after the second separator in the
                                    // value; for example, "com.app my%20flag a b" gives package
                                    // com.app, flag "my flag" and raw value "a b". Lines with
                                    // fewer fields are logged and skipped.
                                    String[] parts = line.split(" ", 3);
                                    if (parts.length != 3) {
                                        Log.e("HermeticFileOverrides", "Invalid: " + line);
                                        continue;
                                    }
                                    String packageName = new String(parts[0]);
                                    String flagName = Uri.decode(new String(parts[1]));
                                    // Decoded values are memoized by their raw text, so a value
                                    // repeated across lines is decoded once and reuses one String.
                                    String value = (String) decodedValues.get(parts[2]);
                                    if (value == null) {
                                        String rawValue = new String(parts[2]);
                                        value = Uri.decode(rawValue);
                                        // Only decoded values under 1024 characters, or the
                                        // identical object passed in, are memoized, which keeps
                                        // long decoded strings out of the map.
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    // Each package gets its own flag map the first time it
                                    // appears; a flag repeated within a package keeps the last
                                    // value read.
                                    if (!packages.containsKey(packageName)) {
                                        packages.put(packageName, new SimpleArrayMap());
                                    }
                                    ((SimpleArrayMap) packages.getOrDefault(packageName, null)).put(flagName, value);
                                }
                                Log.w("HermeticFileOverrides",
                                        "Parsed " + path.toString() + " for Android package " + context.getPackageName());
                                parsed = new k3_2(packages);
                            } catch (IOException e) {
                                // An I/O failure surfaces as RuntimeException; m3_2.a stays unset,
                                // so a later call tries again.
                                throw new RuntimeException(e);
                            }
                            overrides = new com.google.android.gms.internal.measurement.v3_2(parsed);
                        }
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
                // The result is cached even when it is t3_2.a, so later calls skip the build and
                // file checks.
                m3_2.a = overrides;
            }
        }
        return overrides;
    }
}
