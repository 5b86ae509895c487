/*
 * Declares the typed holder for portrait_capture_step_fragment: the views with ids, the included
 * contents binding and the model variable, whose setter a subclass supplies. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's id; the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;

/**
 * Typed holder for the portrait_capture_step_fragment layout. The concrete subclass pushes the
 * model into the buttons, the progress indicator and the included contents.
 */
public abstract class PortraitCaptureStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final PortraitCaptureContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * The Impl writes it in setModel; getModel returns the last model set, or null before any.
   */
  @Bindable
  protected PortraitCaptureViewModel mModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the Impl passes 2, for
   * model.loading and the contents binding.
   */
  protected PortraitCaptureStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      PortraitCaptureContentsBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable PortraitCaptureViewModel model);

  @Nullable
  public PortraitCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here ties this class to portrait_capture_step_fragment. The component may be
    // null.
    return ViewDataBinding.<PortraitCaptureStepFragmentBinding>inflateInternal(inflater, R.layout.portrait_capture_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attach false the inflated tree stays detached and no parent supplies its
    // layout params.
    return ViewDataBinding.<PortraitCaptureStepFragmentBinding>inflateInternal(inflater, R.layout.portrait_capture_step_fragment, null, false, component);
  }

  public static PortraitCaptureStepFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the holder comes from bind with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortraitCaptureStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is portrait_capture_step_fragment.
    return (PortraitCaptureStepFragmentBinding)bind(component, view, R.layout.portrait_capture_step_fragment);
  }
}
