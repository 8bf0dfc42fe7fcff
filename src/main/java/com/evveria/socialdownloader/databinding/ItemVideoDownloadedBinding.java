// View binding of layout/item_video_downloaded.xml, written by hand in the shape of the generated ones.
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
 * Holds the six views of one downloaded-video item: three ImageViews named btnPlay, btnVideoOption
 * and imageThumb, and text views for duration, name and size.
 */
public final class ItemVideoDownloadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPlay and btnVideoOption are typed as ImageView, so the lookups accept any ImageView under
   * those ids, including subclasses.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnVideoOption;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final TextView textVideoName;

  @NonNull
  public final TextView textVideoSize;

  private ItemVideoDownloadedBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay, @NonNull ImageView btnVideoOption, @NonNull ImageView imageThumb, @NonNull TextView textVideoDuration, @NonNull TextView textVideoName, @NonNull TextView textVideoSize) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnVideoOption = btnVideoOption;
    this.imageThumb = imageThumb;
    this.textVideoDuration = textVideoDuration;
    this.textVideoName = textVideoName;
    this.textVideoSize = textVideoSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; when attachToParent is true the root is added with
   * addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemVideoDownloadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDownloadedBinding bind(@NonNull View rootView) {
    // Six lookups in fixed order, btn_play, btn_video_option, image_thumb, text_video_duration,
    // text_video_name, text_video_size; id is set before each, so after a break it names the first
    // absent one.
    int id;
    missingId: {
      // The result is cast to ImageView at this assignment without a prior check, so a different
      // view class under btn_play throws ClassCastException rather than the missing-view
      // exception.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_video_option;
      ImageView btnVideoOption = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoOption == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_video_duration;
      TextView textVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDuration == null) {
        break missingId;
      }

      id = R.id.text_video_name;
      TextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      id = R.id.text_video_size;
      TextView textVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (textVideoSize == null) {
        break missingId;
      }

      // Argument order must match the constructor, where three ImageViews and three TextViews sit
      // side by side, so a swap compiles and binds the wrong views; the root must be a
      // LinearLayout.
      return new ItemVideoDownloadedBinding((LinearLayout) rootView, btnPlay, btnVideoOption, imageThumb, textVideoDuration, textVideoName, textVideoSize);
    }
    // A tree with everything but text_video_size ends here with id equal to R.id.text_video_size,
    // whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
