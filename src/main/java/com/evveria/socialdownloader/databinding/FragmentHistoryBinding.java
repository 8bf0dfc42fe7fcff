/*
 * Turns an inflated fragment_history tree into an object holding its visited-pages list and
 * material toolbar. inflate inflates the layout without attaching, adds it to the parent only on
 * request, then hands the root to bind, which looks up both views in order and builds the instance
 * only when each is found. Lookups use View.findViewById, which checks the root itself as well as
 * its descendants.
 */
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evveria.socialdownloader.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVisitedPages;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVisitedPages, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewVisitedPages = recyclerViewVisitedPages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before each search, so after a break it still names the view that came back
    // null; a tree with the list but no toolbar yields a message naming toolbar.
    int id;
    missingId: {
      id = R.id.recyclerViewVisitedPages;
      RecyclerView recyclerViewVisitedPages = rootView.findViewById(id);
      if (recyclerViewVisitedPages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new FragmentHistoryBinding((LinearLayout) rootView, recyclerViewVisitedPages, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
