// View binding of layout/fragment_home.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;

/**
 * Gathers the home screen's views: two app-ad includes and a native-ad include kept as nested
 * bindings, the websites list, two text views and a toolbar include, also kept as a nested
 * binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appAd1 and appAd2 share the LayoutAppAdBinding type but wrap different includes, app_ad_1 and
   * app_ad_2, so each refers to its own views.
   */
  @NonNull
  public final LayoutAppAdBinding appAd1;

  @NonNull
  public final LayoutAppAdBinding appAd2;

  @NonNull
  public final LayoutHomeNativeAdBinding nativeAd;

  @NonNull
  public final RecyclerView recyclerWebsites;

  @NonNull
  public final TextView textFamilyApps;

  @NonNull
  public final TextView textRemoveAd;

  @NonNull
  public final LayoutHomeToolbarBinding toolbar;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppAdBinding appAd1, @NonNull LayoutAppAdBinding appAd2, @NonNull LayoutHomeNativeAdBinding nativeAd, @NonNull RecyclerView recyclerWebsites, @NonNull TextView textFamilyApps, @NonNull TextView textRemoveAd, @NonNull LayoutHomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appAd1 = appAd1;
    this.appAd2 = appAd2;
    this.nativeAd = nativeAd;
    this.recyclerWebsites = recyclerWebsites;
    this.textFamilyApps = textFamilyApps;
    this.textRemoveAd = textRemoveAd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached first; when attachToParent is true the root is added with addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The seven lookups run in fixed order: app_ad_1, app_ad_2, native_ad, recycler_websites,
    // text_family_apps, text_remove_ad, toolbar; the first null stops the rest, so a tree missing
    // both native_ad and toolbar reports only native_ad.
    int id;
    missingId: {
      id = R.id.app_ad_1;
      View appAd1 = ViewBindings.findChildViewById(rootView, id);
      if (appAd1 == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found, so by the time a later id is reported
      // missing, earlier nested bindings have already been built and are discarded.
      LayoutAppAdBinding binding_appAd1 = LayoutAppAdBinding.bind(appAd1);

      id = R.id.app_ad_2;
      View appAd2 = ViewBindings.findChildViewById(rootView, id);
      if (appAd2 == null) {
        break missingId;
      }
      LayoutAppAdBinding binding_appAd2 = LayoutAppAdBinding.bind(appAd2);

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      LayoutHomeNativeAdBinding binding_nativeAd = LayoutHomeNativeAdBinding.bind(nativeAd);

      id = R.id.recycler_websites;
      RecyclerView recyclerWebsites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWebsites == null) {
        break missingId;
      }

      id = R.id.text_family_apps;
      TextView textFamilyApps = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyApps == null) {
        break missingId;
      }

      id = R.id.text_remove_ad;
      TextView textRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its nested binding is kept, not the toolbar view
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutHomeToolbarBinding binding_toolbar = LayoutHomeToolbarBinding.bind(toolbar);

      // Arguments follow the constructor's order, and the two LayoutAppAdBinding and two TextView
      // pairs share types, so swapping either pair would still compile but bind the wrong views.
      return new FragmentHomeBinding((LinearLayout) rootView, binding_appAd1, binding_appAd2, binding_nativeAd, recyclerWebsites, textFamilyApps, textRemoveAd, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
