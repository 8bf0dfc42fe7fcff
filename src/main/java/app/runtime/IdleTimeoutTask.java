/*
 * Delayed task tied to a ServiceClient. Kind 0 disconnects a connected client after inactivity,
 * and any other kind only logs a warning that tasks have been queued for a long time.
 */
package app.runtime;

public final class IdleTimeoutTask extends DelayedTask {
	public final ServiceClient owner;
		public final int kind;


	@Override
	public final void execute() {
		final ServiceClient client = this.owner;
			switch (this.kind) {
				case 0:
					// Must run on the worker thread. If the client is already disconnected when
					// the timer fires, nothing happens.
					client.checkOnWorkerThread();
					if (client.isConnected()) {
						final AppLogger logger = client.runtime.logger;
						AppRuntime.ensureReady(logger);
						logger.verbose.log("Inactivity, disconnecting from the service");
						client.disconnect();
					}
					return;
				default:
					final AppLogger queueLogger = client.runtime.logger;
					AppRuntime.ensureReady(queueLogger);
					queueLogger.warning.log("Tasks have been queued for a long time");
					return;
			}
	}

	public IdleTimeoutTask(final ServiceClient owner, final TaskHost host,final int kind) {
		super(host);
		this.kind = kind;
		this.owner = owner;
	}
}
