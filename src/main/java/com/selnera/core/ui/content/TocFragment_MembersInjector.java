/*
 * Gives a TocFragment its view-model factory plus the app-level and user-level session managers.
 * injectMembers fetches one value from each of the three stored providers and routes it through
 * the matching static setter, which assigns the fragment field directly.
 */
package com.selnera.core.ui.content;

import androidx.lifecycle.ViewModelProvider;

import com.selnera.core.session.AppSessionManager;
import com.selnera.core.session.UserSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TocFragment_MembersInjector implements MembersInjector<TocFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppSessionManager> appSessionManagerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public TocFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSessionManager> appSessionManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  public static MembersInjector<TocFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSessionManager> appSessionManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new TocFragment_MembersInjector(viewModelFactoryProvider, appSessionManagerProvider, userSessionManagerProvider);
  }

  @Override
  public void injectMembers(TocFragment instance) {
    // The providers are queried on every injection rather than once at construction. Injecting the
    // same fragment again replaces its fields with whatever the providers return at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppSessionManager(instance, appSessionManagerProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
  }

  public static void injectViewModelFactory(TocFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppSessionManager(TocFragment instance,
      AppSessionManager appSessionManager) {
    instance.appSessionManager = appSessionManager;
  }

  /**
   * Like the other setters, this overwrites any value already in the field and stores null
   * unchanged.
   */
  public static void injectUserSessionManager(TocFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
