// View binding of layout/item_home_website.xml, written by hand in the shape of the generated ones.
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
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Holds the icon image and name text of one website item, looked up from a LinearLayout root by
 * bind.
 */
public final class ItemHomeWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageWebsiteIcon;

  @NonNull
  public final TextView textWebsiteName;

  private ItemHomeWebsiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageWebsiteIcon, @NonNull TextView textWebsiteName) {
    this.rootView = rootView;
    this.imageWebsiteIcon = imageWebsiteIcon;
    this.textWebsiteName = textWebsiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, leaving the root's layout parameters unresolved until it is
   * added somewhere.
   */
  @NonNull
  public static ItemHomeWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false; attaching happens here via addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemHomeWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWebsiteBinding bind(@NonNull View rootView) {
    // Two lookups, image_website_icon then text_website_name; the first null breaks out with id on
    // that view, so if both are missing only image_website_icon is named.
    int id;
    missingId: {
      id = R.id.image_website_icon;
      ImageView imageWebsiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.text_website_name;
      TextView textWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (textWebsiteName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemHomeWebsiteBinding((LinearLayout) rootView, imageWebsiteIcon, textWebsiteName);
    }
    // The numeric id becomes a full resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
