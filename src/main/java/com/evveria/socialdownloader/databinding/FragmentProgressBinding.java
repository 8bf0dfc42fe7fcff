// View binding of layout/fragment_progress.xml, written by hand in the shape of the generated ones.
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
 * Keeps the in-progress list and the included no-data block of one inflated tree, both required by
 * bind before the private constructor runs.
 */
public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The no_data include held as its own binding, whose views are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerViewInProgress;

  private FragmentProgressBinding(@NonNull FrameLayout rootView, @NonNull LayoutNoDataBinding noData, @NonNull RecyclerView recyclerViewInProgress) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerViewInProgress = recyclerViewInProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only informs the root's layout parameters during inflation; attaching is
   * done here with addView, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // A break out of missingId leaves id on the failed lookup; with no_data present and
    // recycler_view_in_progress absent, the exception names recycler_view_in_progress.
    int id;
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.recycler_view_in_progress;
      RecyclerView recyclerViewInProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInProgress == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProgressBinding((FrameLayout) rootView, binding_noData, recyclerViewInProgress);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
