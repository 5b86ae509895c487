/*
 * Supplies DocumentImageRepository instances, which need no dependencies. create returns one
 * shared factory held lazily in InstanceHolder, while get and newInstance build a new repository
 * on every call.
 */
package com.torsarel.precheck.documents.repositories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentImageRepository_Factory implements Factory<DocumentImageRepository> {
  @Override
  public DocumentImageRepository get() {
    return newInstance();
  }

  public static DocumentImageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentImageRepository newInstance() {
    return new DocumentImageRepository();
  }

  private static final class InstanceHolder {
    private static final DocumentImageRepository_Factory INSTANCE = new DocumentImageRepository_Factory();
  }
}
