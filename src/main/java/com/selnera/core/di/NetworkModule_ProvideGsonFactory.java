/*
 * Adapts NetworkModule.provideGson into a Factory<Gson>. The constructor stores the module and
 * providers for the boolean adapter and the ContentList and Book deserializers. get() resolves all
 * three, in that order, and passes them to the static provideGson, which has the module build the
 * Gson and rejects a null result.
 */
package com.selnera.core.di;

import com.google.gson.Gson;
import com.selnera.core.api.BookDeserializer;
import com.selnera.core.api.BooleanSerializerDeserializer;
import com.selnera.core.api.ContentListDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  /**
   * The one adapter covers both the primitive and the boxed boolean type in the resulting Gson.
   */
  private final Provider<BooleanSerializerDeserializer> booleanSerializerDeserializerProvider;

  private final Provider<ContentListDeserializer> contentListDeserializerProvider;

  private final Provider<BookDeserializer> bookDeserializerProvider;

  public NetworkModule_ProvideGsonFactory(
      NetworkModule module,
      Provider<BooleanSerializerDeserializer> booleanSerializerDeserializerProvider,
      Provider<ContentListDeserializer> contentListDeserializerProvider,
      Provider<BookDeserializer> bookDeserializerProvider) {
    this.module = module;
    this.booleanSerializerDeserializerProvider = booleanSerializerDeserializerProvider;
    this.contentListDeserializerProvider = contentListDeserializerProvider;
    this.bookDeserializerProvider = bookDeserializerProvider;
  }

  @Override
  public Gson get() {
    // All three providers are read on each call, so a provider that does not keep its value yields
    // new adapter objects for each Gson built.
    return provideGson(
        module,
        booleanSerializerDeserializerProvider.get(),
        contentListDeserializerProvider.get(),
        bookDeserializerProvider.get());
  }

  public static NetworkModule_ProvideGsonFactory create(
      NetworkModule module,
      Provider<BooleanSerializerDeserializer> booleanSerializerDeserializerProvider,
      Provider<ContentListDeserializer> contentListDeserializerProvider,
      Provider<BookDeserializer> bookDeserializerProvider) {
    return new NetworkModule_ProvideGsonFactory(
        module,
        booleanSerializerDeserializerProvider,
        contentListDeserializerProvider,
        bookDeserializerProvider);
  }

  /**
   * Static and taking adapters that are already resolved, so a Gson can be made from a module
   * without any providers; the argument order matches the module method.
   */
  public static Gson provideGson(
      NetworkModule instance,
      BooleanSerializerDeserializer booleanSerializerDeserializer,
      ContentListDeserializer contentListDeserializer,
      BookDeserializer bookDeserializer) {
    return Preconditions.checkNotNull(instance.provideGson(booleanSerializerDeserializer, contentListDeserializer, bookDeserializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
