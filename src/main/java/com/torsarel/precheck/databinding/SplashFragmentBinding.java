/*
 * Gives typed access to the views of the splash_fragment layout and offers the ways to obtain a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.splash_fragment, and bind casts the result of the base bind lookup. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The abstract class only stores
 * the view references handed to its constructor, so a concrete subclass decides which view fills
 * each field.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.common.logo.LogoView;

public abstract class SplashFragmentBinding extends ViewDataBinding {

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LogoView logoView;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView splashTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Stores the views exactly as a subclass passes them; _localFieldCount goes straight to
   * ViewDataBinding together with the component and root.
   */
  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontalLine, ImageView imageView2, LogoView logoView,
      ConstraintLayout parentConstraint, CircularProgressIndicator progressIndicator,
      TextView splashTextView, TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLine = horizontalLine;
    this.imageView2 = imageView2;
    this.logoView = logoView;
    this.parentConstraint = parentConstraint;
    this.progressIndicator = progressIndicator;
    this.splashTextView = splashTextView;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflating with a null root and no attach, because the two-argument overload
    // below passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.splash_fragment as the layout the view is expected to come from; the cast to
    // SplashFragmentBinding depends on that match.
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
