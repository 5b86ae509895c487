/*
 * Declares the typed binding for the document_capture_fragment layout, exposing the back and next
 * buttons, the bottom app bar and a nested DocumentCaptureContentsBinding for the included
 * contents layout. A single DocumentCaptureViewModel is held as the bindable model, and the
 * concrete subclass's setModel passes it on to the nested binding during a rebind. Instances come
 * from the static inflate and bind factories, which hand this layout's id to the data binding
 * library.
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
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel;

public abstract class DocumentCaptureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * This is a full binding, not a view: its views are reached through it, for example
   * contents.titleTextView, and it receives this binding's model during executeBindings.
   */
  @NonNull
  public final DocumentCaptureContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Set through the subclass's setModel; getModel returns it, or null before any model has been
   * set.
   */
  @Bindable
  protected DocumentCaptureViewModel mModel;

  protected DocumentCaptureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, BottomAppBar bottomAppBar, DocumentCaptureContentsBinding contents,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable DocumentCaptureViewModel model);

  @Nullable
  public DocumentCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DocumentCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties every inflate overload to document_capture_fragment.
    return ViewDataBinding.<DocumentCaptureFragmentBinding>inflateInternal(inflater, R.layout.document_capture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DocumentCaptureFragmentBinding>inflateInternal(inflater, R.layout.document_capture_fragment, null, false, component);
  }

  public static DocumentCaptureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentCaptureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from document_capture_fragment.
    return (DocumentCaptureFragmentBinding)bind(component, view, R.layout.document_capture_fragment);
  }
}
