/*
 * Offers typed creation of the item_document_category layout and exposes its one ComposeView.
 * Overloads lacking a component argument insert DataBindingUtil.getDefaultComponent() and call the
 * deprecated overloads. Those pass R.layout.item_document_category to
 * ViewDataBinding.inflateInternal or bind. The library then constructs the concrete subclass,
 * which reaches the protected constructor with the ComposeView already cast.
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
 * Typed holder for item_document_category: one ComposeView that holds the category card.
 */
public abstract class ItemDocumentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ItemDocumentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once here; no method reassigns it, so the same ComposeView serves every use of this
    // binding.
    this.composeView = composeView;
  }

  @NonNull
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When inflated for a list, attachToRoot is usually false so the container adds the view
    // itself; true adds it to root immediately.
    return ViewDataBinding.<ItemDocumentCategoryBinding>inflateInternal(inflater, R.layout.item_document_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentCategoryBinding>inflateInternal(inflater, R.layout.item_document_category, null, false, component);
  }

  @NonNull
  public static ItemDocumentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base binding into this type, so the view must come from this layout.
    return (ItemDocumentCategoryBinding)bind(component, view, R.layout.item_document_category);
  }
}
