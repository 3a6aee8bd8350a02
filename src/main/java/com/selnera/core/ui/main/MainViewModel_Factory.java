/*
 * Builds MainViewModel from fourteen providers, one for each constructor argument. The constructor
 * and create() only store the providers, so nothing is resolved until get() runs. get() then asks
 * each provider for a value and passes the results to newInstance, which calls the view model's
 * constructor directly. newInstance can also be called with values already at hand, without any
 * provider.
 */
package com.selnera.core.ui.main;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.igistnetworkhelper.Helpers;
import com.google.gson.Gson;
import com.selnera.core.api.AppWebservice;
import com.selnera.core.billing.BillingManager;
import com.selnera.core.repository.BookRepository;
import com.selnera.core.repository.ChallengeRepository;
import com.selnera.core.repository.ContentRepository;
import com.selnera.core.repository.TrackingRepository;
import com.selnera.core.repository.UserRepository;
import com.selnera.core.session.AppSessionManager;
import com.selnera.core.session.UserSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model. The arguments are read in constructor order, so a
 * failing provider leaves the ones before it already resolved.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are held instead of values, so each get() asks them again; whether it receives new
   * objects depends on how each provider is scoped.
   */
  private final Provider<Application> appProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppWebservice> appWebserviceProvider;

  private final Provider<AppSessionManager> appSessionManagerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<Helpers> helpersProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Only stores the providers; none is called here, so building the factory can't fail on a
   * dependency.
   */
  public MainViewModel_Factory(
      Provider<Application> appProvider,
      Provider<Gson> gsonProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<AppSessionManager> appSessionManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<Helpers> helpersProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appWebserviceProvider = appWebserviceProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.helpersProvider = helpersProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  /**
   * A provider that throws stops the build, and its exception reaches the caller of get() with no
   * view model made.
   */
  @Override
  public MainViewModel get() {
    return newInstance(
        appProvider.get(),
        gsonProvider.get(),
        bookRepositoryProvider.get(),
        contentRepositoryProvider.get(),
        trackingRepositoryProvider.get(),
        userRepositoryProvider.get(),
        challengeRepositoryProvider.get(),
        sharedPreferencesProvider.get(),
        appWebserviceProvider.get(),
        appSessionManagerProvider.get(),
        userSessionManagerProvider.get(),
        helpersProvider.get(),
        billingManagerProvider.get(),
        localBroadcastManagerProvider.get());
  }

  /**
   * Static entry point that only passes the same providers, in the same order, to the constructor.
   */
  public static MainViewModel_Factory create(
      Provider<Application> appProvider,
      Provider<Gson> gsonProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppWebservice> appWebserviceProvider,
      Provider<AppSessionManager> appSessionManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<Helpers> helpersProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new MainViewModel_Factory(
        appProvider,
        gsonProvider,
        bookRepositoryProvider,
        contentRepositoryProvider,
        trackingRepositoryProvider,
        userRepositoryProvider,
        challengeRepositoryProvider,
        sharedPreferencesProvider,
        appWebserviceProvider,
        appSessionManagerProvider,
        userSessionManagerProvider,
        helpersProvider,
        billingManagerProvider,
        localBroadcastManagerProvider);
  }

  /**
   * The parameter order mirrors MainViewModel's constructor. A new dependency there has to be
   * added here, in get(), in create(), in the constructor and as a field, each at the same
   * position.
   */
  public static MainViewModel newInstance(
      Application app,
      Gson gson,
      BookRepository bookRepository,
      ContentRepository contentRepository,
      TrackingRepository trackingRepository,
      UserRepository userRepository,
      ChallengeRepository challengeRepository,
      SharedPreferences sharedPreferences,
      AppWebservice appWebservice,
      AppSessionManager appSessionManager,
      UserSessionManager userSessionManager,
      Helpers helpers,
      BillingManager billingManager,
      LocalBroadcastManager localBroadcastManager) {
    // Every argument is passed through unchanged; none is checked for null here.
    return new MainViewModel(
        app,
        gson,
        bookRepository,
        contentRepository,
        trackingRepository,
        userRepository,
        challengeRepository,
        sharedPreferences,
        appWebservice,
        appSessionManager,
        userSessionManager,
        helpers,
        billingManager,
        localBroadcastManager);
  }
}
