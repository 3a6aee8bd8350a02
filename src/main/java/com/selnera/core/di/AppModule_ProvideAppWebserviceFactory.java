/*
 * Produces AppWebservice for the component by taking a Retrofit from its provider and handing it
 * to AppModule.provideAppWebservice. The static provideAppWebservice holds the call and the null
 * check, so the component can also call it without a factory object; create only forwards to the
 * constructor.
 */
package com.selnera.core.di;

import com.selnera.core.api.AppWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvideAppWebserviceFactory implements Factory<AppWebservice> {
  private final AppModule module;

  /**
   * Retrofit is asked for only inside get(), so building this factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAppWebserviceFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppWebservice get() {
    return provideAppWebservice(module, retrofitProvider.get());
  }

  public static AppModule_ProvideAppWebserviceFactory create(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAppWebserviceFactory(module, retrofitProvider);
  }

  public static AppWebservice provideAppWebservice(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAppWebservice(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
