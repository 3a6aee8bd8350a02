/*
 * Wires six dependencies into an EmporiumFragment: a view-model factory, a BillingManager, a
 * UserSessionManager, SharedPreferences, a Facebook AppEventsLogger and FirebaseAnalytics. The
 * providers sit in final fields set once by the constructor or the create factory. injectMembers
 * reads each provider in that fixed order and passes the result to a static setter that assigns
 * the fragment's field directly. The static setters can also be called on their own to set one
 * field without touching the others.
 */
package com.selnera.core.ui.profile;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnera.core.billing.BillingManager;
import com.selnera.core.session.UserSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmporiumFragment_MembersInjector implements MembersInjector<EmporiumFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EmporiumFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<EmporiumFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Arguments are passed by position in constructor order. Because the six provider types are
    // all distinct generic types, swapping two of them fails to compile rather than miswiring a
    // field.
    return new EmporiumFragment_MembersInjector(viewModelFactoryProvider, billingManagerProvider, userSessionManagerProvider, sharedPreferencesProvider, appEventsLoggerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmporiumFragment instance) {
    // Fields are set in declaration order. If any provider's get throws, the fields before it stay
    // assigned and the rest keep their old values, so the fragment is left partly injected. A null
    // instance fails with NullPointerException on the first assignment, after the factory provider
    // has already been queried.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(EmporiumFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBillingManager(EmporiumFragment instance, BillingManager billingManager) {
    // Plain field write with no null check, so a null BillingManager is stored as given.
    instance.billingManager = billingManager;
  }

  public static void injectUserSessionManager(EmporiumFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectSharedPreferences(EmporiumFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppEventsLogger(EmporiumFragment instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectFirebaseAnalytics(EmporiumFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
