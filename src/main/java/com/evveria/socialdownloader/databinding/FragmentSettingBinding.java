/*
 * Binds an inflated fragment_setting tree, whose root must be a ScrollView, to its three switches
 * and five text views so callers avoid repeated lookups. inflate always inflates detached,
 * attaches the root itself on request, then passes it to bind. bind searches the eight ids in turn
 * with View.findViewById, which checks the root as well as its descendants, and builds the
 * instance only when all are found; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evveria.socialdownloader.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial switchAdsBlock;

  @NonNull
  public final SwitchMaterial switchSoundOnComplete;

  @NonNull
  public final SwitchMaterial switchVibrateOnComplete;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textCurrentVersion;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textRateUs;

  @NonNull
  public final TextView textShareUs;

  /**
   * All nine parameters are positional and five are TextViews, so bind, its only caller, must keep
   * the field order or views end up in the wrong fields without a compile error.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull SwitchMaterial switchAdsBlock,
      @NonNull SwitchMaterial switchSoundOnComplete, @NonNull SwitchMaterial switchVibrateOnComplete,
      @NonNull TextView textCompany, @NonNull TextView textCurrentVersion,
      @NonNull TextView textHistory, @NonNull TextView textRateUs, @NonNull TextView textShareUs) {
    this.rootView = rootView;
    this.switchAdsBlock = switchAdsBlock;
    this.switchSoundOnComplete = switchSoundOnComplete;
    this.switchVibrateOnComplete = switchVibrateOnComplete;
    this.textCompany = textCompany;
    this.textCurrentVersion = textCurrentVersion;
    this.textHistory = textHistory;
    this.textRateUs = textRateUs;
    this.textShareUs = textShareUs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attachment in this method; when attachToParent is true the
   * parent receives the root through addView and must be non-null.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The same id variable is reused for all eight lookups, so the message always names the first
    // failure: with the three switches present and textCompany absent, id is R.id.textCompany at
    // the break.
    int id;
    missingId: {
      id = R.id.switchAdsBlock;
      // If several views in the tree share an id, findViewById returns the first match in its
      // traversal.
      SwitchMaterial switchAdsBlock = rootView.findViewById(id);
      if (switchAdsBlock == null) {
        break missingId;
      }

      id = R.id.switchSoundOnComplete;
      SwitchMaterial switchSoundOnComplete = rootView.findViewById(id);
      if (switchSoundOnComplete == null) {
        break missingId;
      }

      id = R.id.switchVibrateOnComplete;
      SwitchMaterial switchVibrateOnComplete = rootView.findViewById(id);
      if (switchVibrateOnComplete == null) {
        break missingId;
      }

      id = R.id.textCompany;
      TextView textCompany = rootView.findViewById(id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.textCurrentVersion;
      TextView textCurrentVersion = rootView.findViewById(id);
      if (textCurrentVersion == null) {
        break missingId;
      }

      id = R.id.textHistory;
      TextView textHistory = rootView.findViewById(id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.textRateUs;
      TextView textRateUs = rootView.findViewById(id);
      if (textRateUs == null) {
        break missingId;
      }

      id = R.id.textShareUs;
      TextView textShareUs = rootView.findViewById(id);
      if (textShareUs == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, switchAdsBlock,
          switchSoundOnComplete, switchVibrateOnComplete, textCompany, textCurrentVersion,
          textHistory, textRateUs, textShareUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
