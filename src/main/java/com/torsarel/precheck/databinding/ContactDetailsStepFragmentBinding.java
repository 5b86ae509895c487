/*
 * Holds typed references to the views of the contact details step layout, including a nested
 * binding for its included contents layout, plus the ContactDetailsViewModel bound to them. Every
 * static factory ends in ViewDataBinding's inflateInternal or bind with the
 * contact_details_step_fragment layout, and the object returned is the concrete subclass that
 * implements setModel. Callers inflate or bind first, then call setModel so the views follow the
 * model.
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
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel;

public abstract class ContactDetailsStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Nested binding for the included contents layout; the subclass hands it the same model on each
   * rebind.
   */
  @NonNull
  public final ContactDetailsContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Written only by the subclass's setModel; getModel returns whatever was last set, which is null
   * before any call.
   */
  @Bindable
  protected ContactDetailsViewModel mModel;

  protected ContactDetailsStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      ContactDetailsContentsBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable ContactDetailsViewModel model);

  @Nullable
  public ContactDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContactDetailsStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates contact_details_step_fragment and returns its binding; attachToRoot
    // decides whether the new root is added to root.
    return ViewDataBinding.<ContactDetailsStepFragmentBinding>inflateInternal(inflater, R.layout.contact_details_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactDetailsStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ContactDetailsStepFragmentBinding>inflateInternal(inflater, R.layout.contact_details_step_fragment, null, false, component);
  }

  public static ContactDetailsStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactDetailsStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the contact_details_step_fragment layout; the cast depends on bind
    // returning this binding type for that layout id.
    return (ContactDetailsStepFragmentBinding)bind(component, view, R.layout.contact_details_step_fragment);
  }
}
