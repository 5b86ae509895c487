/*
 * Builds PrecheckRepository objects, which need no dependencies; every get or newInstance call
 * returns a new repository, while create always hands back the same factory.
 */
package com.torsarel.precheck.checks.repositories;

import dagger.internal.Factory;

public final class PrecheckRepository_Factory implements Factory<PrecheckRepository> {
  @Override
  public PrecheckRepository get() {
    return newInstance();
  }

  public static PrecheckRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrecheckRepository newInstance() {
    return new PrecheckRepository();
  }

  /**
   * The holder class is loaded only when create first runs, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final PrecheckRepository_Factory INSTANCE = new PrecheckRepository_Factory();
  }
}
