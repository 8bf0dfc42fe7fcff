// View binding of layout/layout_home_native_ad.xml, written by hand in the shape of the generated ones.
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
 * Binds layout_home_native_ad: a container, a shimmer, an ad TemplateView and a toolbar_card view
 * that is itself wrapped in a LayoutHomeNativeAdPlaceholderBinding, all under a FrameLayout root.
 */
public final class LayoutHomeNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TemplateView templateView;

  /**
   * A nested binding rather than a view: callers reach the card through toolbarCard.cardView or
   * toolbarCard.getRoot(), which are the same CardView.
   */
  @NonNull
  public final LayoutHomeNativeAdPlaceholderBinding toolbarCard;

  private LayoutHomeNativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerView, @NonNull ShimmerFrameLayout shimmer, @NonNull TemplateView templateView, @NonNull LayoutHomeNativeAdPlaceholderBinding toolbarCard) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.shimmer = shimmer;
    this.templateView = templateView;
    this.toolbarCard = toolbarCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_home_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container_view, shimmer, template_view, then toolbar_card, among the root's
    // children; the first missing one leaves the block with id naming it for the throw below.
    missingId: {
      id = R.id.container_view;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.toolbar_card;
      // Looked up as a plain View because its own binding decides the type:
      // LayoutHomeNativeAdPlaceholderBinding.bind casts it to CardView, so a toolbar_card of
      // another type fails there with ClassCastException rather than with the missing-id message.
      View toolbarCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCard == null) {
        break missingId;
      }
      LayoutHomeNativeAdPlaceholderBinding binding_toolbarCard = LayoutHomeNativeAdPlaceholderBinding.bind(toolbarCard);

      // Only reached when all four lookups succeed; the root is cast to FrameLayout.
      return new LayoutHomeNativeAdBinding((FrameLayout) rootView, containerView, shimmer, templateView, binding_toolbarCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
