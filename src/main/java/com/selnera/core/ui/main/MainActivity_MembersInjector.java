/*
 * Equips a MainActivity with a DispatchingAndroidInjector and an AppEventsLogger. Both are fetched
 * from stored providers each time injectMembers runs and are written to the activity through
 * static setters.
 */
package com.selnera.core.ui.main;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, appEventsLoggerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The dispatching injector is assigned first, so if its provider throws, the events logger is
    // never fetched or set.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
  }

  /**
   * DispatchingAndroidInjector is the library object that routes injection to other Android
   * components. This setter only assigns it to the activity and does not call it.
   */
  public static void injectDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectAppEventsLogger(MainActivity instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }
}
