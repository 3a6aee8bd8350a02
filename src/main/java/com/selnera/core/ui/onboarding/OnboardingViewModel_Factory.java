/*
 * Builds OnboardingViewModel instances for dependency injection. Seven providers are stored at
 * construction. Each get() takes one value from each provider and passes them to newInstance,
 * which calls the view model's constructor with them in the same order. create() is another way to
 * call the constructor, and newInstance lets a caller that already holds the values skip the
 * providers. No other state is kept, so the factory holds no reference to any view model it has
 * made.
 */
package com.selnera.core.ui.onboarding;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selnera.core.repository.ApiRepository;
import com.selnera.core.repository.BetaKeyRepository;
import com.selnera.core.repository.BookRepository;
import com.selnera.core.repository.ContentRepository;
import com.selnera.core.repository.TrackingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * The seven provider fields are final and set once in the constructor. Their order matches the
   * argument order of newInstance and of the view model's constructor, so keep all three lists in
   * step when adding or removing a dependency.
   */
  private final Provider<Application> appProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<BetaKeyRepository> betaKeyRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public OnboardingViewModel_Factory(
      Provider<Application> appProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<BetaKeyRepository> betaKeyRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    // No null checks are made here. A null provider only fails later, with a NullPointerException
    // when get() calls it.
    this.appProvider = appProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.betaKeyRepositoryProvider = betaKeyRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Every provider is asked again on each call, so whether two view models share a dependency
    // depends on each provider's own scope, not on this factory. The providers are called in
    // argument order, so any side effects of their get() happen in that order.
    return newInstance(
        appProvider.get(),
        localBroadcastManagerProvider.get(),
        trackingRepositoryProvider.get(),
        apiRepositoryProvider.get(),
        betaKeyRepositoryProvider.get(),
        contentRepositoryProvider.get(),
        bookRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor and returns a new factory on every call. Nothing is cached
   * between calls.
   */
  public static OnboardingViewModel_Factory create(
      Provider<Application> appProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<BetaKeyRepository> betaKeyRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new OnboardingViewModel_Factory(
        appProvider,
        localBroadcastManagerProvider,
        trackingRepositoryProvider,
        apiRepositoryProvider,
        betaKeyRepositoryProvider,
        contentRepositoryProvider,
        bookRepositoryProvider);
  }

  /**
   * get() goes through this method too, so any change to how the view model is built needs to be
   * made only here.
   */
  public static OnboardingViewModel newInstance(
      Application app,
      LocalBroadcastManager localBroadcastManager,
      TrackingRepository trackingRepository,
      ApiRepository apiRepository,
      BetaKeyRepository betaKeyRepository,
      ContentRepository contentRepository,
      BookRepository bookRepository) {
    return new OnboardingViewModel(
        app,
        localBroadcastManager,
        trackingRepository,
        apiRepository,
        betaKeyRepository,
        contentRepository,
        bookRepository);
  }
}
