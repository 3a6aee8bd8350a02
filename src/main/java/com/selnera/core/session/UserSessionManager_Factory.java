/*
 * Dagger factory for UserSessionManager. create() stores the SharedPreferences provider. get()
 * reads it once and hands the value to newInstance(), which only calls the constructor.
 */
package com.selnera.core.session;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class UserSessionManager_Factory implements Factory<UserSessionManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserSessionManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSessionManager get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserSessionManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserSessionManager_Factory(sharedPreferencesProvider);
  }

  /**
   * The user is stored in whichever SharedPreferences instance is passed here.
   */
  public static UserSessionManager newInstance(SharedPreferences sharedPreferences) {
    return new UserSessionManager(sharedPreferences);
  }
}
