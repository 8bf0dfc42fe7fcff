/*
 * Base component that registers with the runtime when it is constructed and counts itself
 * initialized once its own setup allows it.
 */
package app.runtime;

public abstract class InitializableTask extends components.RuntimeComponent {
    public boolean initialized;

    public InitializableTask(final AppRuntime appRuntime) {
        super(appRuntime);
        ((AppRuntime) runtime).registeredComponents++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When doInitialize returns false, this marks the component initialized and raises the
        // runtime's count. When it returns true, both are left unchanged, and a later initialize()
        // call is not rejected.
        if (!this.doInitialize()) {
            ((AppRuntime) runtime).initializedComponents.incrementAndGet();
            this.initialized = true;
        }
    }
}
