/*
 * Holds typed references to the views of the document biometrics contents layout, among them an
 * NFC status ComposeView, text views and two buttons, plus the DocumentBiometricsViewModel bound
 * to them. Every static factory ends in ViewDataBinding's inflateInternal or bind with the
 * contents_document_biometrics layout. The returned object is the concrete subclass, which
 * implements setModel and rewrites the texts and button states from the model.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel;

public abstract class ContentsDocumentBiometricsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button needHelpButton;

  /**
   * The subclass's executeBindings never writes to this view; the binding only exposes it.
   */
  @NonNull
  public final ComposeView nfcStatusView;

  @NonNull
  public final TextView readingDescriptionView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only by the subclass's setModel; getModel returns whatever was last set, which is null
   * before any call.
   */
  @Bindable
  protected DocumentBiometricsViewModel mModel;

  protected ContentsDocumentBiometricsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, Button needHelpButton,
      ComposeView nfcStatusView, TextView readingDescriptionView, Button startButton,
      TextView stepsTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.needHelpButton = needHelpButton;
    this.nfcStatusView = nfcStatusView;
    this.readingDescriptionView = readingDescriptionView;
    this.startButton = startButton;
    this.stepsTextView = stepsTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable DocumentBiometricsViewModel model);

  @Nullable
  public DocumentBiometricsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates contents_document_biometrics and returns its binding; attachToRoot
    // decides whether the new root is added to root.
    return ViewDataBinding.<ContentsDocumentBiometricsBinding>inflateInternal(inflater, R.layout.contents_document_biometrics, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ContentsDocumentBiometricsBinding>inflateInternal(inflater, R.layout.contents_document_biometrics, null, false, component);
  }

  public static ContentsDocumentBiometricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsDocumentBiometricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the contents_document_biometrics layout; the cast depends on bind
    // returning this binding type for that layout id.
    return (ContentsDocumentBiometricsBinding)bind(component, view, R.layout.contents_document_biometrics);
  }
}
