/*
 * Acts as a shared flag supplier and as a callback that refreshes a banner ad controller. getValue
 * reads a long flag through the g7_2 chain. zza takes a cj0 controller and, while holding its
 * lock, checks whether the ad view's parent is visible. If it is, zza picks an ad size and asks
 * the controller to reload. If not, it passes the int from container.s.b() to container.q.B0.
 * INSTANCE and LEGACY_INSTANCE are two separate, stateless instances.
 */
package app.runtime;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.cj0;
import com.google.android.gms.internal.ads.gn0;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.Collections;
import java.util.List;

public final class BannerRefreshTask implements  FlagSupplier, h40 {

	public static final BannerRefreshTask INSTANCE;
	public static final BannerRefreshTask LEGACY_INSTANCE;

	static {
		INSTANCE = new BannerRefreshTask();
		LEGACY_INSTANCE = new BannerRefreshTask();
	}


	@Override
	public Object getValue() {
		List flags = FlagRegistry.flags;
		((g7_2) e7_2.b.zza()).getClass();
		return ((Long) g7_2.r.b()).longValue();
	}

	@Override
	public void zza(Object object) {
		cj0 controller = (cj0) object;
		// Locking on the controller keeps the visibility check, the size update and the reload
		// together as one step for any other code that locks the same controller.
		synchronized (controller) {

			boolean visible;
			// The labeled block makes visible true only when the parent is a View and zzs.zzR
			// accepts it. A non-View parent, a null parent or a rejection all end at false.
			checkVisible:
			{
				ViewParent parent = controller.b.o.getParent();
				if ((parent instanceof View)) {
					View view = (View) parent;
					zzt.zzp();
					if (zzs.zzR(view, view.getContext())) {
						visible = true;
						break checkVisible;
					}
				}
				visible = false;
			}

			if (visible) {
				zzq adSize;
				// The size comes from q.f() only when q is non-null, f() returns non-null and o.p
				// is set. Otherwise the stored o.b size is reused.
				if (controller.q != null && controller.q.f() != null && controller.o.p) {
					adSize = adsizes.AdSizeUtils.fromSizes(controller.a, Collections.singletonList(controller.q.f()));
				} else {
					adSize = controller.o.b;
				}

				controller.b0(adSize);

				try {
					controller.G1(controller.o.a);
				} catch (RemoteException e) {
					ps.zzj("Failed to refresh the banner ad.");
				}

			} else {
				gn0 container = controller.b;
				int s = container.s.b();
				container.q.B0(s);
			}

		}


	}


}
