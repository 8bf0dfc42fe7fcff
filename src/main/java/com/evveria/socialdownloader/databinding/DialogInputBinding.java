// View binding of layout/dialog_input.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the input dialog layout: a FrameLayout root plus its TextInputEditText and
 * TextInputLayout, looked up by id in bind.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout tilInput;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText etInput, @NonNull TextInputLayout tilInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tilInput = tilInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater and adding afterwards means bind receives the inflated root in
    // both cases.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order, etInput then tilInput; the first null one stops the search, and
    // its id is reported.
    missingId: {
      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tilInput;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogInputBinding((FrameLayout) rootView, etInput, tilInput);
    }
    // A missing view ends in a NullPointerException naming its resource, such as
    // package:id/tilInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
