/*
 * Sets the viewModelFactory field of a ContactDetailsStepFragment through Dagger member injection.
 * injectMembers takes one ViewModelProvider.Factory from the held provider and writes it with the
 * static injectViewModelFactory, which can also be called alone to set the field.
 */
package com.torsarel.precheck.steps.contact;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsStepFragment_MembersInjector implements MembersInjector<ContactDetailsStepFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactDetailsStepFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactDetailsStepFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactDetailsStepFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactDetailsStepFragment instance) {
    // Until this runs the fragment has no factory in that field, so injection must come before the
    // fragment uses it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactDetailsStepFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is stored without a null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
