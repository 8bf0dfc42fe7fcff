// View binding of layout/fragment_downloads.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Keeps the downloads list and the included no-data block of one inflated tree; both are required,
 * and construction happens only in bind.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerViewDownloads;

  private FragmentDownloadsBinding(@NonNull FrameLayout rootView, @NonNull LayoutNoDataBinding noData, @NonNull RecyclerView recyclerViewDownloads) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerViewDownloads = recyclerViewDownloads;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent only shapes the root's layout parameters, and
   * attaching is a separate addView that runs only for attachToParent true and needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup that last ran.
    int id;
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The no-data binding is built before the list lookup, so when no_data exists but
      // recycler_view_downloads does not, that nested bind has already run before the exception is
      // thrown.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.recycler_view_downloads;
      RecyclerView recyclerViewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownloads == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDownloadsBinding((FrameLayout) rootView, binding_noData, recyclerViewDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
