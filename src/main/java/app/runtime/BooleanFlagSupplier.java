/*
 * Supplies a boolean flag read from f8_2.a through the d8_2 provider chain. As a gj0 callback, it
 * casts its argument to bi1 and does nothing more. INSTANCE and LEGACY_INSTANCE are two separate
 * instances.
 */
package app.runtime;

import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8_2;

import java.util.List;

 public final class BooleanFlagSupplier implements FlagSupplier, gj0 {

	public static final BooleanFlagSupplier INSTANCE;
	public static final BooleanFlagSupplier LEGACY_INSTANCE;

	static {
		INSTANCE = new BooleanFlagSupplier();
		LEGACY_INSTANCE = new BooleanFlagSupplier();
	}

 	@Override
 	public void zza(Object o) {
 		// The cast throws ClassCastException when the argument is not a bi1. That is the
 		// callback's only effect.
 		final bi1 target = (bi1) o;
	}

	@Override
	 public Object getValue() {
		List flags = FlagRegistry.flags;
		((f8_2) ((e8_2) d8_2.b.a.zza())).getClass();
		return ((Boolean) f8_2.a.b()).booleanValue();
	}
}
