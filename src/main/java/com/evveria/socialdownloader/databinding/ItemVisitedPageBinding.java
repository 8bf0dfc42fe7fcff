/*
 * Gives typed access to the one image and two text views of the item_visited_page layout, under a
 * LinearLayout root. Either inflate overload inflates the layout without attaching it, adds it to
 * the parent by hand when asked, then passes the root to bind. bind looks each view up by id and
 * builds the binding, or throws naming the first id it could not find.
 */
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evveria.socialdownloader.R;

public final class ItemVisitedPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnVideoOption;

  @NonNull
  public final TextView textPageTitle;

  @NonNull
  public final TextView textUrl;

  private ItemVisitedPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVideoOption,
      @NonNull TextView textPageTitle, @NonNull TextView textUrl) {
    this.rootView = rootView;
    this.btnVideoOption = btnVideoOption;
    this.textPageTitle = textPageTitle;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs;
    // attaching happens on the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visited_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitedPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared throw below with id still
    // holding the missing id; ids are tried in field order, so only the first absent one is
    // reported.
    missingId: {
      id = R.id.btnVideoOption;
      ImageView btnVideoOption = rootView.findViewById(id);
      if (btnVideoOption == null) {
        break missingId;
      }

      id = R.id.textPageTitle;
      TextView textPageTitle = rootView.findViewById(id);
      if (textPageTitle == null) {
        break missingId;
      }

      id = R.id.textUrl;
      TextView textUrl = rootView.findViewById(id);
      if (textUrl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new ItemVisitedPageBinding((LinearLayout) rootView, btnVideoOption, textPageTitle,
          textUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
