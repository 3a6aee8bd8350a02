package com.selnera.core.api;

import dagger.internal.Factory;

/**
 * The type takes nothing, so one shared factory serves every caller; each get() still builds
 * a new instance.
 */
public final class BookDeserializer_Factory implements Factory<BookDeserializer> {
  @Override
  public BookDeserializer get() {
    return newInstance();
  }

  public static BookDeserializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookDeserializer newInstance() {
    return new BookDeserializer();
  }

  private static final class InstanceHolder {
    private static final BookDeserializer_Factory INSTANCE = new BookDeserializer_Factory();
  }
}
