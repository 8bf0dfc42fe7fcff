/*
 * Supplies a boolean flag read from a9_2.a through the y8_2 provider chain. As an h40 callback, it
 * casts its argument to x30 and calls its zza().
 */
package app.runtime;

import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.x30;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.y8_2;

import java.util.List;

public final class ServiceFlagSupplier implements FlagSupplier, h40 {

	public static final ServiceFlagSupplier INSTANCE;
	public static final ServiceFlagSupplier LEGACY_INSTANCE;

	static {
		INSTANCE = new ServiceFlagSupplier();
		LEGACY_INSTANCE = new ServiceFlagSupplier();
	}

	 @Override
	 public Object getValue() {
		List flags = FlagRegistry.flags;
		((a9_2) y8_2.b.zza()).getClass();
		return ((Boolean) a9_2.a.b()).booleanValue();
	}
	@Override
	public void zza(final Object o) {
		((x30) o).zza();
	}

}
