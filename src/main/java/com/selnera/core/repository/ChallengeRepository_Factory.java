/*
 * Builds ChallengeRepository for the injection graph. create wraps the three providers in a
 * factory; get asks each provider for its value and hands the values to newInstance, which calls
 * the repository constructor. newInstance also accepts plain values.
 */
package com.selnera.core.repository;

import com.example.igistnetworkhelper.Helpers;
import com.selnera.core.AppExecutors;
import com.selnera.core.api.AppWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
  /**
   * Providers are stored rather than values, so each get() can return whatever they supply at that
   * moment.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppWebservice> appWebserviceProvider;

  private final Provider<Helpers> helpersProvider;

  public ChallengeRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<Helpers> helpersProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appWebserviceProvider = appWebserviceProvider;
    this.helpersProvider = helpersProvider;
  }

  @Override
  public ChallengeRepository get() {
    // Arguments follow the constructor's order: executors, webservice, then Helpers.
    return newInstance(
        appExecutorsProvider.get(),
        appWebserviceProvider.get(),
        helpersProvider.get());
  }

  /**
   * Does the same as the public constructor, as a static entry point.
   */
  public static ChallengeRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<Helpers> helpersProvider) {
    return new ChallengeRepository_Factory(
        appExecutorsProvider,
        appWebserviceProvider,
        helpersProvider);
  }

  /**
   * Passes values straight through; a null reaching ChallengeRepository's non-null Kotlin
   * parameters fails there with a NullPointerException.
   */
  public static ChallengeRepository newInstance(
      AppExecutors appExecutors,
      AppWebservice appWebservice,
      Helpers helpers) {
    return new ChallengeRepository(appExecutors, appWebservice, helpers);
  }
}
