/*
 * Gives typed access to the three views of the assisted_capture_fragment layout: a camera
 * PreviewView (viewFinder), an ImageView (capturePreview) and a Button (takePicture). The subclass
 * looks up the views and hands them to the protected constructor, which stores them in final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload maps a view that is already inflated. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the overload that does.
 */
package com.torsarel.precheck.liveness.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.liveness.library.R;

/**
 * Abstract binding for assisted_capture_fragment. The layout has no variables; it holds the views
 * found by id.
 */
public abstract class AssistedCaptureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView capturePreview;

  @NonNull
  public final Button takePicture;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observable fields the binding tracks, which the subclass passes as 0.
   */
  protected AssistedCaptureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView capturePreview, Button takePicture, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturePreview = capturePreview;
    this.takePicture = takePicture;
    this.viewFinder = viewFinder;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it; with true it becomes a child of root.
   */
  @NonNull
  public static AssistedCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssistedCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssistedCaptureFragmentBinding>inflateInternal(inflater, R.layout.assisted_capture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssistedCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssistedCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<AssistedCaptureFragmentBinding>inflateInternal(inflater, R.layout.assisted_capture_fragment, null, false, component);
  }

  public static AssistedCaptureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssistedCaptureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding to build for view, and the result is cast to
    // this abstract type.
    return (AssistedCaptureFragmentBinding)bind(component, view, R.layout.assisted_capture_fragment);
  }
}
