/*
 * Sets the ViewModelProvider.Factory field of an existing ReviewFragment, the same single-field
 * pattern used for the portrait capture fragment. injectMembers pulls one value from the provider
 * per call and assigns it through injectViewModelFactory. That setter writes the field directly,
 * so the field must be visible within this package.
 */
package com.torsarel.precheck.steps.review;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewFragment_MembersInjector implements MembersInjector<ReviewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReviewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReviewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReviewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
