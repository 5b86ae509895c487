/*
 * Gives typed access to the contents_verify_details layout, which exposes no view fields and no
 * variables. Every static factory ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, and the object returned is the concrete subclass.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;

public abstract class ContentsVerifyDetailsBinding extends ViewDataBinding {
  protected ContentsVerifyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentsVerifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsVerifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<ContentsVerifyDetailsBinding>inflateInternal(inflater, R.layout.contents_verify_details, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsVerifyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsVerifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ContentsVerifyDetailsBinding>inflateInternal(inflater, R.layout.contents_verify_details, null, false, component);
  }

  public static ContentsVerifyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsVerifyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from contents_verify_details; the cast depends on bind returning this
    // binding type for that layout id.
    return (ContentsVerifyDetailsBinding)bind(component, view, R.layout.contents_verify_details);
  }
}
