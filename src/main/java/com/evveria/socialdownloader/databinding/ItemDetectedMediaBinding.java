// View binding of layout/item_detected_media.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Holds the five views of one detected-media item: the btnRename ImageButton, the imageThumb
 * image, and the textDownload, textMediaName and textMediaSize text views; bind fills them all or
 * throws.
 */
public final class ItemDetectedMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRename;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textMediaName;

  @NonNull
  public final TextView textMediaSize;

  private ItemDetectedMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRename, @NonNull ImageView imageThumb, @NonNull TextView textDownload, @NonNull TextView textMediaName, @NonNull TextView textMediaSize) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.imageThumb = imageThumb;
    this.textDownload = textDownload;
    this.textMediaName = textMediaName;
    this.textMediaSize = textMediaSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; attachToParent true adds the root with addView
   * afterwards and requires a non-null parent.
   */
  @NonNull
  public static ItemDetectedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detected_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectedMediaBinding bind(@NonNull View rootView) {
    // Five lookups in the order btnRename, imageThumb, textDownload, textMediaName, textMediaSize;
    // the first null ends the block with id still naming that view, so a tree missing both
    // imageThumb and textMediaSize reports imageThumb.
    int id;
    missingId: {
      id = R.id.btnRename;
      // The generic lookup returns the view under the declared type without checking it, so a view
      // of another class under this id fails with ClassCastException at this assignment rather
      // than with the missing-view exception.
      ImageButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.imageThumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.textDownload;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.textMediaName;
      TextView textMediaName = ViewBindings.findChildViewById(rootView, id);
      if (textMediaName == null) {
        break missingId;
      }

      id = R.id.textMediaSize;
      TextView textMediaSize = ViewBindings.findChildViewById(rootView, id);
      if (textMediaSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemDetectedMediaBinding((LinearLayout) rootView, btnRename, imageThumb, textDownload, textMediaName, textMediaSize);
    }
    // getResourceName converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
