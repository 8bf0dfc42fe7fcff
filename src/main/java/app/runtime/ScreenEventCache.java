/*
 * Lazily keeps one ScreenEventEntry per Integer key in itemsById. Each new entry receives this
 * cache and the packageName current at the moment it is created.
 */
package app.runtime;

import java.util.HashSet;

public final class ScreenEventCache extends UploadComponent {
	public androidx.collection.ArrayMap itemsById;
	public String packageName;
	public HashSet pendingKeys;

	public Long lastEventTime;
	public Long lastSeenTime;

	public final ScreenEventEntry getOrCreateEntry(final Integer n) {
		ScreenEventEntry entry;
		// Uses containsKey rather than a null test, so a key already mapped to null returns null
		// and is not replaced.
		if (this.itemsById.containsKey(n)) {
			entry = (ScreenEventEntry) this.itemsById.getOrDefault(n, null);
		} else {
			this.itemsById.put(n, entry = new ScreenEventEntry(this, this.packageName));
		}
		return entry;
	}

	public ScreenEventCache(UploadCoordinator coordinator) {
		super(coordinator);
	}

	@Override
	public final boolean doInitialize() {
		return false;
	}
}
