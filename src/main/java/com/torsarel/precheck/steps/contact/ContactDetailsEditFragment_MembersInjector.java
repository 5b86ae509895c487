/*
 * Sets the viewModelFactory field of a ContactDetailsEditFragment through Dagger member injection.
 * injectMembers takes one ViewModelProvider.Factory from the held provider and writes it with the
 * static injectViewModelFactory, which callers can also use on its own to set the field.
 */
package com.torsarel.precheck.steps.contact;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsEditFragment_MembersInjector implements MembersInjector<ContactDetailsEditFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactDetailsEditFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactDetailsEditFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactDetailsEditFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactDetailsEditFragment instance) {
    // The field is assigned only when this runs, so the fragment must be injected before it reads
    // viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactDetailsEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment with no null check, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
