/*
 * Wraps the main activity layout, whose root view is itself the fragment container, so bind needs
 * no child lookups and both fields point at the same view.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.torsarel.precheck.R;

/**
 * View binding for R.layout.main_activity. The layout's root is the nav_host container itself.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHost;

  private MainActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the annotation alone does not stop a caller from
    // passing one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root is cast directly, so a root of any other type throws
    // ClassCastException, and navHost and getRoot return the same object.
    FragmentContainerView navHost = (FragmentContainerView) rootView;

    return new MainActivityBinding((FragmentContainerView) rootView, navHost);
  }
}
