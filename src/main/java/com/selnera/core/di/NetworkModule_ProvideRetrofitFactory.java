/*
 * Adapts NetworkModule.provideRetrofit into a Factory<Retrofit>. get() resolves the OkHttpClient
 * and then the Gson, and passes them to the static provideRetrofit, which has the module build
 * Retrofit and rejects a null result.
 */
package com.selnera.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client and Gson used are whatever the providers return at this call, so whether Retrofit
    // instances share them depends on how those providers are scoped.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    // The base-address check inside the module method runs on this call, not when the factory is
    // created.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
