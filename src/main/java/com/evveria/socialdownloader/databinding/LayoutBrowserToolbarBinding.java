// View binding of layout/layout_browser_toolbar.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Gives typed access to the back button and the AppCompat SearchView of layout_browser_toolbar,
 * under a LinearLayout root that getRoot returns.
 */
public final class LayoutBrowserToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SearchView searchView;

  private LayoutBrowserToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrowserToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrowserToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_browser_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrowserToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as back_button, then search_view; the first absent one breaks out with id
    // still set, so a layout lacking both reports only back_button.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutBrowserToolbarBinding((LinearLayout) rootView, backButton, searchView);
    }
    // getResourceName turns the failing int id into its package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
