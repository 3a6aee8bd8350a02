/*
 * Sets a StickersFragment's ViewModel factory and UserSessionManager from providers fixed at
 * construction. injectMembers fetches one value per provider per call and hands each to a static
 * setter that assigns the fragment's field directly, so those fields must not be private.
 */
package com.selnera.core.ui.camera;

import androidx.lifecycle.ViewModelProvider;

import com.selnera.core.session.UserSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersFragment_MembersInjector implements MembersInjector<StickersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public StickersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  public static MembersInjector<StickersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new StickersFragment_MembersInjector(viewModelFactoryProvider, userSessionManagerProvider);
  }

  /**
   * The factory is fetched and set before the session manager. A session-manager provider that
   * throws leaves the factory already assigned.
   */
  @Override
  public void injectMembers(StickersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
  }

  public static void injectViewModelFactory(StickersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any earlier session manager without a null check.
   */
  public static void injectUserSessionManager(StickersFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
