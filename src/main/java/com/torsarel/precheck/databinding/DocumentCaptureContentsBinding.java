/*
 * Declares the typed binding for the document_capture_contents layout: it exposes eight of the
 * layout's views as final fields and holds a DocumentCaptureViewModel as the bindable model.
 * Callers get an instance from the static inflate or bind factories, which pass this layout id to
 * the Android data binding library. That library returns the concrete subclass, which fills these
 * fields and implements setModel. The model is read back through getModel; writes go only through
 * the subclass's setModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel;

/**
 * Subclasses pass the views in the constructor's parameter order. The fields are final, so each
 * view stays fixed for the life of the binding.
 */
public abstract class DocumentCaptureContentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout biometricStatusView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusTitleTextView;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass's setModel and returned unchanged by getModel; it stays null until a
   * model is stored.
   */
  @Bindable
  protected DocumentCaptureViewModel mModel;

  protected DocumentCaptureContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout biometricStatusView, RecyclerView categoriesList, TextView descriptionTextView,
      ImageView statusIconImageView, TextView statusTextView, TextView statusTitleTextView,
      LinearProgressIndicator stepProgressIndicator, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricStatusView = biometricStatusView;
    this.categoriesList = categoriesList;
    this.descriptionTextView = descriptionTextView;
    this.statusIconImageView = statusIconImageView;
    this.statusTextView = statusTextView;
    this.statusTitleTextView = statusTitleTextView;
    this.stepProgressIndicator = stepProgressIndicator;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable DocumentCaptureViewModel model);

  @Nullable
  public DocumentCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DocumentCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, so every overload that takes no component ends in
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.document_capture_contents ties every inflate overload to this single
    // layout.
    return ViewDataBinding.<DocumentCaptureContentsBinding>inflateInternal(inflater, R.layout.document_capture_contents, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentCaptureContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<DocumentCaptureContentsBinding>inflateInternal(inflater, R.layout.document_capture_contents, null, false, component);
  }

  public static DocumentCaptureContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentCaptureContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // document_capture_contents, whose id is passed for the library to match.
    return (DocumentCaptureContentsBinding)bind(component, view, R.layout.document_capture_contents);
  }
}
