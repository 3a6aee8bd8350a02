package com.selnera.core.api;

import dagger.internal.Factory;

/**
 * The type takes nothing, so one shared factory serves every caller; each get() still builds
 * a new instance.
 */
public final class ContentListDeserializer_Factory implements Factory<ContentListDeserializer> {
  @Override
  public ContentListDeserializer get() {
    return newInstance();
  }

  public static ContentListDeserializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentListDeserializer newInstance() {
    return new ContentListDeserializer();
  }

  private static final class InstanceHolder {
    private static final ContentListDeserializer_Factory INSTANCE = new ContentListDeserializer_Factory();
  }
}
