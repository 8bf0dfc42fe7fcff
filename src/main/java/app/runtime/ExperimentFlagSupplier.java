/*
 * Single shared supplier that returns the boolean flag o8_2.a, read after touching the m8_2
 * provider chain.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.o8_2;

import java.util.List;

 public final class ExperimentFlagSupplier implements FlagSupplier {

	 public final static ExperimentFlagSupplier INSTANCE = new ExperimentFlagSupplier();

	@Override
	public final Object getValue() {
		List flags = FlagRegistry.flags;
		((o8_2) ((n8_2) m8_2.b.a.zza())).getClass();
		return ((Boolean) o8_2.a.b()).booleanValue();
	}
}
