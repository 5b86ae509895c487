/*
 * Gives an existing PortraitCaptureStepFragment its ViewModelProvider.Factory field. injectMembers
 * reads the provider once per call and passes the value to injectViewModelFactory, which assigns
 * the field directly. The fragment therefore receives a factory object rather than a service or
 * dispatcher.
 */
package com.torsarel.precheck.steps.portrait;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortraitCaptureStepFragment_MembersInjector implements MembersInjector<PortraitCaptureStepFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PortraitCaptureStepFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PortraitCaptureStepFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PortraitCaptureStepFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PortraitCaptureStepFragment instance) {
    // A second call replaces the field with the provider's current value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PortraitCaptureStepFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
