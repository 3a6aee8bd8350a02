/*
 * Supplies a ProfileFragment with a view-model factory, a UserSessionManager, SharedPreferences,
 * an AppEventsLogger and FirebaseAnalytics. The five providers are fixed at construction through
 * the constructor or create. Each injectMembers call queries all of them once, in that order, and
 * hands each result to a static setter that assigns the fragment's field. Outside code can call a
 * single static setter to replace one field without resolving the other providers.
 */
package com.selnera.core.ui.profile;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnera.core.session.UserSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, userSessionManagerProvider, sharedPreferencesProvider, appEventsLoggerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Providers are called on every injection. Injecting the same fragment twice therefore
    // overwrites all five fields with whatever the bindings yield the second time, which may be
    // new objects for unscoped bindings.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * No checks are made: any value, including null, replaces the current field. The assignment
   * needs the field to be visible from this package.
   */
  public static void injectUserSessionManager(ProfileFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectSharedPreferences(ProfileFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppEventsLogger(ProfileFragment instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectFirebaseAnalytics(ProfileFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
