package com.selnera.core.api;

import dagger.internal.Factory;

/**
 * The type takes nothing, so one shared factory serves every caller; each get() still builds
 * a new instance.
 */
public final class BooleanSerializerDeserializer_Factory implements Factory<BooleanSerializerDeserializer> {
  @Override
  public BooleanSerializerDeserializer get() {
    return newInstance();
  }

  public static BooleanSerializerDeserializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BooleanSerializerDeserializer newInstance() {
    return new BooleanSerializerDeserializer();
  }

  private static final class InstanceHolder {
    private static final BooleanSerializerDeserializer_Factory INSTANCE = new BooleanSerializerDeserializer_Factory();
  }
}
