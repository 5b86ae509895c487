/*
 * Declares the typed view fields and the bindable model for the portrait capture contents layout,
 * leaving setModel and the binding work to a concrete subclass. The static inflate and bind
 * methods hand the layout id to the data binding library, which picks the concrete class for that
 * layout. The overloads without a component fill in the default one from DataBindingUtil. The
 * model field is written by the subclass's setModel and read back by getModel and by the subclass
 * when it binds.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;

/**
 * Typed holder for the views of the portrait_capture_contents layout. The concrete subclass binds
 * the capture button's title and the photo error from the model.
 */
public abstract class PortraitCaptureContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout livenessStatusView;

  @NonNull
  public final TextView photoErrorTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView r2wTitleTextView;

  @NonNull
  public final ImageView rowIconImageView;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Protected so the subclass can store and read it; it stays null until setModel runs, and a null
   * model is allowed.
   */
  @Bindable
  protected PortraitCaptureViewModel mModel;

  /**
   * The local field count tells the base class how many observed values this binding tracks; the
   * view arguments must already have been found in the inflated layout.
   */
  protected PortraitCaptureContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, ConstraintLayout livenessStatusView,
      TextView photoErrorTextView, ImageView photoImageView, TextView r2wTitleTextView,
      ImageView rowIconImageView, LinearProgressIndicator stepProgressIndicator,
      TextView subtitleTextView, Button takePhotoButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.livenessStatusView = livenessStatusView;
    this.photoErrorTextView = photoErrorTextView;
    this.photoImageView = photoImageView;
    this.r2wTitleTextView = r2wTitleTextView;
    this.rowIconImageView = rowIconImageView;
    this.stepProgressIndicator = stepProgressIndicator;
    this.subtitleTextView = subtitleTextView;
    this.takePhotoButton = takePhotoButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setModel(@Nullable PortraitCaptureViewModel model);

  @Nullable
  public PortraitCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's concrete class comes from the library's mapping for this layout id; the
    // generic type only casts the result to this abstract type.
    return ViewDataBinding.<PortraitCaptureContentsBinding>inflateInternal(inflater, R.layout.portrait_capture_contents, root, attachToRoot, component);
  }

  @NonNull
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PortraitCaptureContentsBinding>inflateInternal(inflater, R.layout.portrait_capture_contents, null, false, component);
  }

  public static PortraitCaptureContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortraitCaptureContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view; the cast holds only when that view was inflated from
    // portrait_capture_contents.
    return (PortraitCaptureContentsBinding)bind(component, view, R.layout.portrait_capture_contents);
  }
}
