/*
 * Populates a LogInFragment with a ViewModel factory and a FirebaseAnalytics instance.
 * injectMembers reads both providers held since construction and writes each value into the
 * fragment's package-visible field through the static setters. Those setters can also be called on
 * their own.
 */
package com.selnera.core.ui.authentication;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInFragment_MembersInjector implements MembersInjector<LogInFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public LogInFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<LogInFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new LogInFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider);
  }

  /**
   * No null check is made, so whatever a provider returns, null included, is stored. Calling this
   * again replaces both fields with the results of new get calls.
   */
  @Override
  public void injectMembers(LogInFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(LogInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the factory reference as given, overwriting any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseAnalytics(LogInFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
