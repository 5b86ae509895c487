/*
 * Provides typed inflate and bind factories for the fragment_terms layout and keeps its single
 * ComposeView in a public final field. Overloads without a component obtain
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. Those variants
 * pass R.layout.fragment_terms to ViewDataBinding.inflateInternal or bind, which produce the
 * concrete subclass. The subclass calls the protected constructor.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

/**
 * Typed holder for fragment_terms: one ComposeView that holds the screen.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    // The base class receives the component, root and field count first; only afterwards is the
    // ComposeView stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form never attaches the view; it goes through the overload that
    // inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base result means a view from a layout with a different binding class would fail
    // here.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
