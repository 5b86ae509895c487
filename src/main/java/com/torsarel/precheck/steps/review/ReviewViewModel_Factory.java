/*
 * Builds ReviewViewModel objects whose only constructor input here is a coroutine dispatcher. get
 * reads the dispatcher provider once and constructs a new view model on each call. create wraps
 * the provider, and newInstance accepts a dispatcher directly.
 */
package com.torsarel.precheck.steps.review;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ReviewViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReviewViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static ReviewViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ReviewViewModel_Factory(dispatcherProvider);
  }

  public static ReviewViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new ReviewViewModel(dispatcher);
  }
}
