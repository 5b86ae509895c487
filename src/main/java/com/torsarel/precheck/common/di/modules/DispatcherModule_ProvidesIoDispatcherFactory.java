/*
 * Lets Dagger get the unqualified CoroutineDispatcher from DispatcherModule either through a
 * factory instance or through the static providesIoDispatcher, which both paths share.
 */
package com.torsarel.precheck.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the IO coroutine dispatcher from the module, asking the module again on every
 * get().
 */
public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherModule module;

  public DispatcherModule_ProvidesIoDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(DispatcherModule instance) {
    // checkNotNullFromProvides returns the dispatcher unchanged but throws a NullPointerException
    // if the module's method returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
