// View binding of layout/detected_media_bottom_sheet.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Binds the detected-media bottom sheet: a LinearLayout root holding the RecyclerView of detected
 * media, found in bind.
 */
public final class DetectedMediaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDetectedMedia;

  private DetectedMediaBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewDetectedMedia) {
    this.rootView = rootView;
    this.recyclerViewDetectedMedia = recyclerViewDetectedMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectedMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, for callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectedMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, and adding afterwards keeps bind working on the inflated root,
    // not on the parent.
    View root = inflater.inflate(R.layout.detected_media_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectedMediaBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the RecyclerView is absent, and the code after it reports
    // id.
    missingId: {
      id = R.id.recyclerViewDetectedMedia;
      RecyclerView recyclerViewDetectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetectedMedia == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new DetectedMediaBottomSheetBinding((LinearLayout) rootView, recyclerViewDetectedMedia);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
