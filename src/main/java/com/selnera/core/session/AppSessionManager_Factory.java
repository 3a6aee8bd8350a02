/*
 * Dagger factory for AppSessionManager. create() stores the SharedPreferences provider. get()
 * reads it once and hands the value to newInstance(), which only calls the constructor.
 */
package com.selnera.core.session;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class AppSessionManager_Factory implements Factory<AppSessionManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppSessionManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppSessionManager get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AppSessionManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppSessionManager_Factory(sharedPreferencesProvider);
  }

  /**
   * The manager writes to whichever SharedPreferences it is given here.
   */
  public static AppSessionManager newInstance(SharedPreferences sharedPreferences) {
    return new AppSessionManager(sharedPreferences);
  }
}
