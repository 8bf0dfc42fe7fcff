// View binding of layout/item_app_family.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Binds one family-app list item: a LinearLayout root with the icon, the name and description
 * texts and the install button, found by id in bind.
 */
public final class FamilyAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textAppDescription;

  @NonNull
  public final TextView textAppName;

  /**
   * Private, so bind is the only caller, and it calls only after all four views are found.
   */
  private FamilyAppItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnInstall, @NonNull ImageView imageIcon, @NonNull TextView textAppDescription, @NonNull TextView textAppName) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.imageIcon = imageIcon;
    this.textAppDescription = textAppDescription;
    this.textAppName = textAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the item root; it is added to
    // parent only when asked.
    View root = inflater.inflate(R.layout.item_app_family, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_install, image_icon, text_app_description, text_app_name; the first missing
    // one breaks out with its id still set.
    missingId: {
      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_app_description;
      TextView textAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (textAppDescription == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another type throws ClassCastException.
      return new FamilyAppItemBinding((LinearLayout) rootView, btnInstall, imageIcon, textAppDescription, textAppName);
    }
    // Resolves the failing id to its resource name, such as package:id/image_icon, for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking any of the four views crashes at binding rather than
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
