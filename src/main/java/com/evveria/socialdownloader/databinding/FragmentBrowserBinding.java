// View binding of layout/fragment_browser.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the floating button, the web view and the nested toolbar binding of one inflated tree; the
 * constructor is private, so instances come only from bind, after every view has been found.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloatingWeb;

  /**
   * The toolbar is an included layout, so it is kept as its own binding and its children are
   * reached through it.
   */
  @NonNull
  public final LayoutBrowserToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private FragmentBrowserBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton btnFloatingWeb, @NonNull LayoutBrowserToolbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFloatingWeb = btnFloatingWeb;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so the parent only supplies layout parameters; the view is
   * added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Each step stores its id before searching, so a break out of missingId leaves id on the first
    // absent view; with the button present but no toolbar, the message names the toolbar id.
    int id;
    missingId: {
      id = R.id.btnFloatingWeb;
      FloatingActionButton btnFloatingWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      LayoutBrowserToolbarBinding toolbar = LayoutBrowserToolbarBinding.bind(toolbarView);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBrowserBinding((LinearLayout) rootView, btnFloatingWeb, toolbar, webView);
    }
    // getResourceName resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
