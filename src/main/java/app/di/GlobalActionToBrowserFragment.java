/*
 * Navigation action that opens the browser screen, carrying a HomeWebsite and a URL as its
 * arguments. getArguments packs both into a Bundle under the keys home_website and url, and
 * getActionId names the navigation action. equals, hashCode and toString treat the pair as a
 * value.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.evveria.socialdownloader.R;
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalActionToBrowserFragment implements NavDirections {
    public final HomeWebsite homeWebsite;

    public final String url;

    public GlobalActionToBrowserFragment(HomeWebsite homeWebsite, String url) {
        this.homeWebsite = homeWebsite;
        this.url = url;
    }

    @Override // navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HomeWebsite homeWebsite = this.homeWebsite;
        // The check tests the declared class, not the runtime object, so the storage method is
        // fixed for HomeWebsite; a null homeWebsite is still put into the bundle as null. If
        // HomeWebsite were neither Parcelable nor Serializable, every call would throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HomeWebsite.class)) {
            bundle.putParcelable("home_website", (Parcelable) homeWebsite);
        } else if (Serializable.class.isAssignableFrom(HomeWebsite.class)) {
            bundle.putSerializable("home_website", (Serializable) (Object) homeWebsite);
        } else {
            StringBuilder builder = new StringBuilder(HomeWebsite.class.getName());
            builder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(builder.toString());
        }
        // url may be null and is stored as given.
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        return R.id.globalActionToBrowserFragment;
    }

    /**
     * Both fields are compared with null-aware equality, so two actions whose fields are both null
     * are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalActionToBrowserFragment)) {
            return false;
        }
        GlobalActionToBrowserFragment globalActionToBrowserFragment = (GlobalActionToBrowserFragment) obj;
        return Intrinsics.areEqual(this.homeWebsite, globalActionToBrowserFragment.homeWebsite) && Intrinsics.areEqual(this.url, globalActionToBrowserFragment.url);
    }

    /**
     * Combines as 31 * hash(homeWebsite) + hash(url), using 0 for a null field; for example, two
     * null fields give 0.
     */
    public final int hashCode() {
        HomeWebsite homeWebsite = this.homeWebsite;
        int i = 0;
        int hashCode = (homeWebsite == null ? 0 : homeWebsite.hashCode()) * 31;
        String str = this.url;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("GlobalActionToBrowserFragment(homeWebsite=");
        builder.append(this.homeWebsite);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(')');
        return builder.toString();
    }
}
