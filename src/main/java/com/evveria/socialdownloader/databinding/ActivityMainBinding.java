// View binding of layout/activity_main.xml, written by hand in the shape of the generated ones.
package com.evveria.socialdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evveria.socialdownloader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the main activity layout: its ConstraintLayout root, the bottom navigation and the
 * fragment container, each looked up once in bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView browserNavFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView browserNavFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.browserNavFragment = browserNavFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false, and the view is added below instead, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first missing view, and id still holds that view's id for the
    // error message.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.browser_nav_fragment;
      FragmentContainerView browserNavFragment = ViewBindings.findChildViewById(rootView, id);
      if (browserNavFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, browserNavFragment);
    }
    // Turns the numeric id into its resource name, such as package:id/bottom_navigation, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
