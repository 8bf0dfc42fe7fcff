/*
 * Supplies an int flag read from g7_2.E. As a gj0 callback, it calls Y on a bi1 with an eg1 that
 * wraps a new x_2(1) and the code 1003.
 */
package app.runtime;

import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.eg1;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier, gj0 {

	public static final IntFlagSupplier INSTANCE;
	public static final IntFlagSupplier LEGACY_INSTANCE;


	static {
		INSTANCE = new IntFlagSupplier();
		LEGACY_INSTANCE = new IntFlagSupplier();
	}

	@Override
	 public Object getValue() {
		List flags = FlagRegistry.flags;
		((g7_2) e7_2.b.zza()).getClass();
		// The narrowing cast keeps only the low 32 bits. For example, 4294967297L becomes 1.
		return (int) ((Long) g7_2.E.b()).longValue();
	}

		@Override
	  public void zza(Object obj) {
		  final  bi1 target = (bi1) obj;
		  final androidx.fragment.app.x_2 callback = new androidx.fragment.app.x_2(1);

	target.Y(
		new eg1(2,callback,1003));


	  }

}
