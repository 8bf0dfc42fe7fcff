// View binding of layout/layout_app_ad.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Holds the ad icon of layout_app_ad; the root FrameLayout is exposed twice, as rootView and as
 * apAdLayout, because bind passes the same view for both.
 */
public final class LayoutAppAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView apAdIcon;

  @NonNull
  public final FrameLayout apAdLayout;

  private LayoutAppAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView apAdIcon, @NonNull FrameLayout apAdLayout) {
    this.rootView = rootView;
    this.apAdIcon = apAdIcon;
    this.apAdLayout = apAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root comes back rather than the parent; with
    // attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_app_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppAdBinding bind(@NonNull View rootView) {
    int id;
    // Only ap_ad_icon is looked up, among the root's children; on a miss control leaves the block
    // with id still set, and the throw names that resource.
    missingId: {
      id = R.id.ap_ad_icon;
      ImageView apAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (apAdIcon == null) {
        break missingId;
      }

      // apAdLayout is the root cast a second time, so both casts assume the layout's root is a
      // FrameLayout.
      return new LayoutAppAdBinding((FrameLayout) rootView, apAdIcon, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
