// View binding of layout/item_download_in_progress.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Holds the four views of one in-progress download item: the downloadData and videoName text
 * views, an image and a progress bar, all found by bind before construction.
 */
public final class ItemDownloadInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadData;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView videoName;

  private ItemDownloadInProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadData, @NonNull ImageView image, @NonNull ProgressBar progressBar, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.downloadData = downloadData;
    this.image = image;
    this.progressBar = progressBar;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ItemDownloadInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always given to the inflater; the optional attach is a separate addView, which needs
   * parent non-null when attachToParent is true.
   */
  @NonNull
  public static ItemDownloadInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadInProgressBinding bind(@NonNull View rootView) {
    // Lookups go download_data, image, progress_bar, video_name; because id changes just before
    // each search, the message names the first that was not found, e.g. progress_bar when the two
    // before it exist.
    int id;
    missingId: {
      id = R.id.download_data;
      TextView downloadData = ViewBindings.findChildViewById(rootView, id);
      if (downloadData == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The found view is taken as a ProgressBar without a type check, so a different widget under
      // progress_bar throws ClassCastException here.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ItemDownloadInProgressBinding((LinearLayout) rootView, downloadData, image, progressBar, videoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
