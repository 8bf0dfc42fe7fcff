/*
 * Gives the download service a lazily built Hilt service component and injects its members once,
 * from onCreate. componentManager creates the manager on first use. generatedComponent asks that
 * manager for the component, and inject casts the component to the injector interface to fill the
 * service's fields.
 */
package app.download;

import android.app.Service;

import com.evveria.socialdownloader.services.MediaDownloaderService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base service that injects MediaDownloaderService members in onCreate, before the subclass runs.
 */
public abstract class BaseDownloadService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that skips the lock sees a fully built manager once another thread has
     * set it.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means the fields are already set when the platform's
        // onCreate runs.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner one
        // stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag turns repeat calls into no-ops, so members are injected only once per instance.
        if (!injected) {
            injected = true;
            ((MediaDownloaderService_GeneratedInjector) generatedComponent()).injectMediaDownloaderService((MediaDownloaderService) this);
        }
    }
}
