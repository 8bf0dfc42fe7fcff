/*
 * Single shared supplier that reads the same m8_2 chain as ExperimentFlagSupplier, but returns the
 * boolean flag o8_2.b instead.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.o8_2;

import java.util.List;

public final class FlagSupplierAlt implements  FlagSupplier {

	public static final FlagSupplierAlt INSTANCE;
	static {
		INSTANCE = new FlagSupplierAlt();
	}


	@Override
	public final Object getValue() {
		List flags = FlagRegistry.flags;
		((o8_2) ((n8_2) m8_2.b.a.zza())).getClass();
		return ((Boolean) o8_2.b.b()).booleanValue();
	}
}
