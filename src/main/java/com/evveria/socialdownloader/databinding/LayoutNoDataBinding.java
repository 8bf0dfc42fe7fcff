// View binding of layout/layout_no_data.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evveria.socialdownloader.R;

/**
 * Binding of layout_no_data, which exposes no child views: noDataLayout and getRoot() return the
 * same LinearLayout.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the LinearLayout root comes back; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // No lookups are made, so this never throws the missing-id exception; a view that is not a
    // LinearLayout fails the cast instead.
    return new LayoutNoDataBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
