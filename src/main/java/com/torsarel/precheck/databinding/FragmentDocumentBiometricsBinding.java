/*
 * Declares the typed binding for the fragment_document_biometrics layout: the back and next
 * buttons, the bottom app bar and a nested ContentsDocumentBiometricsBinding for the included
 * contents layout. It holds a DocumentBiometricsViewModel as the bindable model, which the
 * concrete subclass forwards to contents during a rebind. The static inflate and bind factories
 * pass this layout's id to the data binding library, which builds that subclass.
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
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel;

public abstract class FragmentDocumentBiometricsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Nested binding for the included layout; its views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final ContentsDocumentBiometricsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Stays null until the subclass's setModel stores a model; getModel returns it as it is.
   */
  @Bindable
  protected DocumentBiometricsViewModel mModel;

  protected FragmentDocumentBiometricsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContentsDocumentBiometricsBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable DocumentBiometricsViewModel model);

  @Nullable
  public DocumentBiometricsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, as each overload without a component does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties every inflate overload to fragment_document_biometrics.
    return ViewDataBinding.<FragmentDocumentBiometricsBinding>inflateInternal(inflater, R.layout.fragment_document_biometrics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentDocumentBiometricsBinding>inflateInternal(inflater, R.layout.fragment_document_biometrics, null, false, component);
  }

  public static FragmentDocumentBiometricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentBiometricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_document_biometrics.
    return (FragmentDocumentBiometricsBinding)bind(component, view, R.layout.fragment_document_biometrics);
  }
}
