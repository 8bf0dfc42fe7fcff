// View binding of layout/download_confirm_bottom_sheet.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binds the download-confirm bottom sheet: a LinearLayout root with the ad container, the native
 * ad TemplateView, the media name and size texts and the download button, all resolved in bind.
 */
public final class DownloadConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView textMediaName;

  @NonNull
  public final TextView textMediaSize;

  /**
   * Private, so instances come only from bind, which has found every view first.
   */
  private DownloadConfirmBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull Button btnDownload, @NonNull TemplateView templateView, @NonNull TextView textMediaName, @NonNull TextView textMediaSize) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnDownload = btnDownload;
    this.templateView = templateView;
    this.textMediaName = textMediaName;
    this.textMediaSize = textMediaSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the inflated layout root as what bind gets;
    // inflating attached would return the parent.
    View root = inflater.inflate(R.layout.download_confirm_bottom_sheet, parent, false);
    // Needs a non-null parent when true; a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadConfirmBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order; any null leaves its id in id and jumps past the return.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.templateView;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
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

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DownloadConfirmBottomSheetBinding((LinearLayout) rootView, adContainer, btnDownload, templateView, textMediaName, textMediaSize);
    }
    // Example: with btnDownload missing, id holds R.id.btnDownload and the message ends in its
    // name, such as package:id/btnDownload.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
