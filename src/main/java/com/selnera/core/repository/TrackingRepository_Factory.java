/*
 * Dagger factory for TrackingRepository with four providers. create() stores them. get() reads
 * each one once and passes the values to newInstance(), which calls the constructor with them in
 * the same order.
 */
package com.selnera.core.repository;

import android.content.SharedPreferences;

import com.example.igistnetworkhelper.Helpers;
import com.selnera.core.AppExecutors;
import com.selnera.core.api.AppWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class TrackingRepository_Factory implements Factory<TrackingRepository> {
  /**
   * Held as providers, so creating the factory creates none of the dependencies.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppWebservice> appWebserviceProvider;

  private final Provider<Helpers> helpersProvider;

  public TrackingRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<Helpers> helpersProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appWebserviceProvider = appWebserviceProvider;
    this.helpersProvider = helpersProvider;
  }

  /**
   * The four argument types are distinct, so a misplaced argument is a compile error.
   */
  @Override
  public TrackingRepository get() {
    return newInstance(
        appExecutorsProvider.get(),
        sharedPreferencesProvider.get(),
        appWebserviceProvider.get(),
        helpersProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static TrackingRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<Helpers> helpersProvider) {
    return new TrackingRepository_Factory(
        appExecutorsProvider,
        sharedPreferencesProvider,
        appWebserviceProvider,
        helpersProvider);
  }

  /**
   * Skips the providers, taking ready values, and builds exactly as get() does.
   */
  public static TrackingRepository newInstance(
      AppExecutors appExecutors,
      SharedPreferences sharedPreferences,
      AppWebservice appWebservice,
      Helpers helpers) {
    return new TrackingRepository(appExecutors, sharedPreferences, appWebservice, helpers);
  }
}
