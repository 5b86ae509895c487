/*
 * Supplies DocumentRepository instances with no dependencies. create always returns the same
 * factory, built on first use of InstanceHolder, but get constructs a fresh repository each time,
 * so any sharing depends on the caller.
 */
package com.torsarel.precheck.documents.repositories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentRepository_Factory implements Factory<DocumentRepository> {
  @Override
  public DocumentRepository get() {
    return newInstance();
  }

  public static DocumentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentRepository newInstance() {
    return new DocumentRepository();
  }

  private static final class InstanceHolder {
    private static final DocumentRepository_Factory INSTANCE = new DocumentRepository_Factory();
  }
}
