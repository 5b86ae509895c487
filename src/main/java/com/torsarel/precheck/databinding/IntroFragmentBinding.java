/*
 * Presents the intro_fragment layout as a typed binding whose only view field is a ComposeView.
 * Callers use inflate or bind. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.intro_fragment. The protected constructor
 * is reached only from the concrete subclass, which supplies the ComposeView it found.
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
 * Typed holder for intro_fragment: one ComposeView that holds the screen.
 */
public abstract class IntroFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected IntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the ComposeView reference stays fixed for the life of the binding.
    this.composeView = composeView;
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntroFragmentBinding>inflateInternal(inflater, R.layout.intro_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the root is measured with its own layout params only once
    // added elsewhere.
    return ViewDataBinding.<IntroFragmentBinding>inflateInternal(inflater, R.layout.intro_fragment, null, false, component);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from another layout yields a binding of a different type, so the cast would
    // throw ClassCastException.
    return (IntroFragmentBinding)bind(component, view, R.layout.intro_fragment);
  }
}
