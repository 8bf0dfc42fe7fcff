// View binding of layout/layout_home_toolbar.xml, written by hand in the shape of the generated ones.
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
 * Typed access to the clear button and SearchView of layout_home_toolbar; same shape as the
 * browser toolbar binding, with clear_button in place of back_button and search_view under the
 * same id.
 */
public final class LayoutHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final SearchView searchView;

  private LayoutHomeToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearButton, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // clear_button is checked before search_view, both among the root's children; whichever is
    // missing first is the only id the throw reports.
    missingId: {
      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new LayoutHomeToolbarBinding((LinearLayout) rootView, clearButton, searchView);
    }
    // getResourceName gives the failing id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
