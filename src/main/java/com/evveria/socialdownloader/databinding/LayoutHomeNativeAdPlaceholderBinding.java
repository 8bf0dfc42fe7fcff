// View binding of layout/layout_home_native_ad_placeholder.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.evveria.socialdownloader.R;

/**
 * Wraps layout_home_native_ad_placeholder, whose root is a CardView; cardView and getRoot() return
 * that same view.
 */
public final class LayoutHomeNativeAdPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  private LayoutHomeNativeAdPlaceholderBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNativeAdPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNativeAdPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the CardView root comes back; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_home_native_ad_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNativeAdPlaceholderBinding bind(@NonNull View rootView) {
    // No lookup and no missing-id path: the given view itself is cast twice, so a view that is not
    // a CardView fails with ClassCastException. LayoutHomeNativeAdBinding calls this on its
    // toolbar_card view.
    return new LayoutHomeNativeAdPlaceholderBinding((CardView) rootView, (CardView) rootView);
  }
}
