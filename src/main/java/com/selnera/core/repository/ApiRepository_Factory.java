/*
 * Builds ApiRepository for the injection graph. create wraps the three providers in a factory; get
 * asks each provider for its value and hands the values to newInstance, which calls the repository
 * constructor. newInstance also accepts plain values, skipping the providers.
 */
package com.selnera.core.repository;

import android.content.SharedPreferences;

import com.selnera.core.AppExecutors;
import com.selnera.core.api.AppWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class ApiRepository_Factory implements Factory<ApiRepository> {
  /**
   * Providers are stored rather than values, so each get() can return whatever they supply at that
   * moment.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppWebservice> appWebserviceProvider;

  public ApiRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appWebserviceProvider = appWebserviceProvider;
  }

  @Override
  public ApiRepository get() {
    // Arguments follow the constructor's order: executors, preferences, then webservice.
    return newInstance(
        appExecutorsProvider.get(),
        sharedPreferencesProvider.get(),
        appWebserviceProvider.get());
  }

  /**
   * Does the same as the public constructor, as a static entry point.
   */
  public static ApiRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider) {
    return new ApiRepository_Factory(
        appExecutorsProvider,
        sharedPreferencesProvider,
        appWebserviceProvider);
  }

  /**
   * Passes values straight through; a null reaching ApiRepository's non-null Kotlin parameters
   * fails there with a NullPointerException.
   */
  public static ApiRepository newInstance(
      AppExecutors appExecutors,
      SharedPreferences sharedPreferences,
      AppWebservice appWebservice) {
    return new ApiRepository(appExecutors, sharedPreferences, appWebservice);
  }
}
