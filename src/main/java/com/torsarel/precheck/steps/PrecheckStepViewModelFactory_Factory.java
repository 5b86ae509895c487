/*
 * Builds a PrecheckStepViewModelFactory for Dagger and hands it a map from ViewModel class to a
 * provider of PrecheckStepViewModel subtypes. get() resolves the map through the held provider and
 * passes it to newInstance. create wraps a provider in a new factory, and newInstance builds
 * directly from a map that is already in hand.
 */
package com.torsarel.precheck.steps;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class PrecheckStepViewModelFactory_Factory implements Factory<PrecheckStepViewModelFactory> {
  /**
   * The map is read only inside get(), so building this factory does not resolve it.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>>> viewModelsProvider;

  public PrecheckStepViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public PrecheckStepViewModelFactory get() {
    // Every call asks the provider again and returns a new PrecheckStepViewModelFactory.
    return newInstance(viewModelsProvider.get());
  }

  public static PrecheckStepViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>>> viewModelsProvider) {
    return new PrecheckStepViewModelFactory_Factory(viewModelsProvider);
  }

  public static PrecheckStepViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>> viewModels) {
    return new PrecheckStepViewModelFactory(viewModels);
  }
}
