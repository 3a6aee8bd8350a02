/*
 * Dagger factory for UserRepository with seven providers, one for each constructor argument.
 * create() only stores them. get() asks each provider once, in constructor order, and hands the
 * values to newInstance(). newInstance() does nothing but call the UserRepository constructor, so
 * it can also be used with ready-made values.
 */
package com.selnera.core.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.igistnetworkhelper.Helpers;
import com.google.gson.Gson;
import com.selnera.core.AppExecutors;
import com.selnera.core.api.AppWebservice;
import com.selnera.core.db.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance. The context is the application context, not an activity.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Held as providers, so none of the seven dependencies is built until get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppWebservice> appWebserviceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<Helpers> helpersProvider;

  /**
   * Plain assignment: no provider is checked or called here.
   */
  public UserRepository_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<Helpers> helpersProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appWebserviceProvider = appWebserviceProvider;
    this.userDaoProvider = userDaoProvider;
    this.helpersProvider = helpersProvider;
  }

  /**
   * All seven argument types differ, so an argument in the wrong place fails to compile.
   */
  @Override
  public UserRepository get() {
    return newInstance(
        contextProvider.get(),
        gsonProvider.get(),
        appExecutorsProvider.get(),
        sharedPreferencesProvider.get(),
        appWebserviceProvider.get(),
        userDaoProvider.get(),
        helpersProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers don't need to name the class with new.
   */
  public static UserRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<Helpers> helpersProvider) {
    return new UserRepository_Factory(
        contextProvider,
        gsonProvider,
        appExecutorsProvider,
        sharedPreferencesProvider,
        appWebserviceProvider,
        userDaoProvider,
        helpersProvider);
  }

  /**
   * get() goes through here, so both paths pass the arguments to UserRepository in the same order.
   */
  public static UserRepository newInstance(
      Context context,
      Gson gson,
      AppExecutors appExecutors,
      SharedPreferences sharedPreferences,
      AppWebservice appWebservice,
      UserDao userDao,
      Helpers helpers) {
    return new UserRepository(
        context,
        gson,
        appExecutors,
        sharedPreferences,
        appWebservice,
        userDao,
        helpers);
  }
}
