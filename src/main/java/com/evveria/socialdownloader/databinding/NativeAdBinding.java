// View binding of layout/native_ad.xml, written by hand in the shape of the generated ones.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binds native_ad: an ad container, a TemplateView for the ad, a placeholder wrapped in
 * NativeAdPlaceholderBinding and a shimmer, under a FrameLayout root.
 */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TemplateView nativeAdView;

  /**
   * A nested binding rather than a view; its card and root are the placeholder's CardView.
   */
  @NonNull
  public final NativeAdPlaceholderBinding placeholder;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private NativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull TemplateView nativeAdView, @NonNull NativeAdPlaceholderBinding placeholder, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdView = nativeAdView;
    this.placeholder = placeholder;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried as ad_container, native_ad_view, placeholder, shimmer, which differs from the
    // field order; the first miss leaves the block and is the only one reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      TemplateView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // Fetched as a plain View and handed to NativeAdPlaceholderBinding.bind, which casts it to
      // CardView; that bind runs before shimmer is checked, so a placeholder of the wrong type
      // throws ClassCastException even when shimmer is also missing.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      NativeAdPlaceholderBinding binding_placeholder = NativeAdPlaceholderBinding.bind(placeholder);

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root is cast to FrameLayout.
      return new NativeAdBinding((FrameLayout) rootView, adContainer, nativeAdView, binding_placeholder, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
