/*
 * Injects three dependencies into a RegisterFragment: a ViewModel factory, an AppEventsLogger and
 * a FirebaseAnalytics instance. The providers are fixed at construction in final fields.
 * injectMembers takes one value from each provider per call and passes it to a static setter that
 * assigns the fragment's field directly.
 */
package com.selnera.core.ui.authentication;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public RegisterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new RegisterFragment_MembersInjector(viewModelFactoryProvider, appEventsLoggerProvider, firebaseAnalyticsProvider);
  }

  /**
   * Values are fetched and assigned in the order factory, logger, analytics. A provider that
   * throws leaves the earlier fields set and the later ones at their previous values.
   */
  @Override
  public void injectMembers(RegisterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(RegisterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be called on its own to set just the logger without a provider. The argument is stored as
   * given, with no null check.
   */
  public static void injectAppEventsLogger(RegisterFragment instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectFirebaseAnalytics(RegisterFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
