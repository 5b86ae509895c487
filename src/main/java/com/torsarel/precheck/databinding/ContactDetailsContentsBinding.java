/*
 * Typed binding for the contact_details_contents layout. Ten final fields hold the layout's views,
 * and mModel holds the bound ContactDetailsViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and uses the
 * default DataBindingComponent when the caller gives none. ContactDetailsContentsBindingImpl
 * supplies setModel and the code that pushes model values into the views.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel;
import com.torsarel.precheck.steps.contact.ContactNumberAutoCompleteTextView;

public abstract class ContactDetailsContentsBinding extends ViewDataBinding {
  @NonNull
  public final ContactNumberAutoCompleteTextView autocompleteCountryCode;

  @NonNull
  public final FrameLayout countryCodeDropdown;

  @NonNull
  public final TextInputLayout countryCodeField;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputEditText emailEntryBox;

  @NonNull
  public final TextInputLayout emailField;

  @NonNull
  public final TextInputLayout mobileNumberField;

  @NonNull
  public final TextInputEditText phoneEntryBox;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stays null until setModel is called, and getModel returns it unchanged. Its view reads in the
   * implementation are all guarded against a null model.
   */
  @Bindable
  protected ContactDetailsViewModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the implementation
   * passes 8, one per LiveData. The views arrive already located, so this constructor only stores
   * them.
   */
  protected ContactDetailsContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactNumberAutoCompleteTextView autocompleteCountryCode, FrameLayout countryCodeDropdown,
      TextInputLayout countryCodeField, TextView descriptionTextView,
      TextInputEditText emailEntryBox, TextInputLayout emailField,
      TextInputLayout mobileNumberField, TextInputEditText phoneEntryBox,
      LinearProgressIndicator stepProgressIndicator, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteCountryCode = autocompleteCountryCode;
    this.countryCodeDropdown = countryCodeDropdown;
    this.countryCodeField = countryCodeField;
    this.descriptionTextView = descriptionTextView;
    this.emailEntryBox = emailEntryBox;
    this.emailField = emailField;
    this.mobileNumberField = mobileNumberField;
    this.phoneEntryBox = phoneEntryBox;
    this.stepProgressIndicator = stepProgressIndicator;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation stores the model, marks every model-derived value dirty and requests a
   * rebind. Null is accepted and clears the shown values on the next pass.
   */
  public abstract void setModel(@Nullable ContactDetailsViewModel model);

  @Nullable
  public ContactDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContactDetailsContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload matches the four-argument one with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ContactDetailsContentsBinding>inflateInternal(inflater, R.layout.contact_details_contents, root, attachToRoot, component);
  }

  @NonNull
  public static ContactDetailsContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<ContactDetailsContentsBinding>inflateInternal(inflater, R.layout.contact_details_contents, null, false, component);
  }

  @NonNull
  public static ContactDetailsContentsBinding bind(@NonNull View view) {
    // For binding a view that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view; the result
    // is cast to this type.
    return (ContactDetailsContentsBinding)bind(component, view, R.layout.contact_details_contents);
  }
}
