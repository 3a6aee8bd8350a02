/*
 * Supplies a ReaderFragment with five dependencies: a view-model factory, the app session manager,
 * shared preferences and two analytics loggers. The constructor or create keeps the providers in
 * final fields. Each time injectMembers runs, it reads every provider once, in the order the
 * fields are declared, and passes the value to a static setter that assigns the fragment field.
 */
package com.selnera.core.ui.content;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnera.core.session.AppSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderFragment_MembersInjector implements MembersInjector<ReaderFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppSessionManager> appSessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ReaderFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSessionManager> appSessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<ReaderFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSessionManager> appSessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ReaderFragment_MembersInjector(viewModelFactoryProvider, appSessionManagerProvider, sharedPreferencesProvider, appEventsLoggerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(ReaderFragment instance) {
    // Order matters when a provider fails. For example, if the session manager provider throws,
    // the view-model factory is already set and the three later fields stay unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppSessionManager(instance, appSessionManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * The static setters write straight to the fragment's fields, so those fields cannot be private.
   * The setters also let one dependency be set on its own, without going through the providers.
   */
  public static void injectViewModelFactory(ReaderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppSessionManager(ReaderFragment instance,
      AppSessionManager appSessionManager) {
    instance.appSessionManager = appSessionManager;
  }

  public static void injectSharedPreferences(ReaderFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppEventsLogger(ReaderFragment instance, AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  /**
   * No null check is made, so a null returned by a provider is stored as is, and any earlier value
   * is overwritten.
   */
  public static void injectFirebaseAnalytics(ReaderFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
