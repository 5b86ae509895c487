/*
 * Defines the abstract binding for the liveness_fragment layout. It holds a non-null reference to
 * each view with an id and keeps the bound LivenessViewModel in mViewModel, which the concrete
 * subclass writes through setViewModel. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with R.layout.liveness_fragment. The data binding
 * library then picks the concrete class by layout id and root tag. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the deprecated overloads
 * accept an explicit component.
 */
package com.torsarel.precheck.liveness.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.liveness.library.R;
import com.torsarel.precheck.liveness.library.shared.viewmodel.LivenessViewModel;

public abstract class LivenessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView capturePreview;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout instructionContainer;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final Layer layer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button refresh;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView threeWords;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Written only by the subclass's setViewModel. It stays null until a view model is set, so
   * getViewModel returns null before that.
   */
  @Bindable
  protected LivenessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks. Each view
   * argument is stored unchanged in the matching final field.
   */
  protected LivenessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView capturePreview, TextView errorTextView,
      ConstraintLayout instructionContainer, TextView instructionTextView, Layer layer,
      ProgressBar progress, Button refresh, ConstraintLayout root, TextView threeWords,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.capturePreview = capturePreview;
    this.errorTextView = errorTextView;
    this.instructionContainer = instructionContainer;
    this.instructionTextView = instructionTextView;
    this.layer = layer;
    this.progress = progress;
    this.refresh = refresh;
    this.root = root;
    this.threeWords = threeWords;
    this.viewFinder = viewFinder;
  }

  public abstract void setViewModel(@Nullable LivenessViewModel viewModel);

  @Nullable
  public LivenessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the returned binding uses whatever component
    // DataBindingUtil currently has as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LivenessFragmentBinding>inflateInternal(inflater, R.layout.liveness_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<LivenessFragmentBinding>inflateInternal(inflater, R.layout.liveness_fragment, null, false, component);
  }

  public static LivenessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivenessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated liveness_fragment carrying the
    // "layout/liveness_fragment_0" tag. Otherwise the mapper throws IllegalArgumentException
    // instead of returning a binding.
    return (LivenessFragmentBinding)bind(component, view, R.layout.liveness_fragment);
  }
}
