/*
 * Injects a SelectPortraitDialogFragment with a UserSessionManager and a view-model factory. The
 * constructor or create stores both providers, and injectMembers reads them in that order and
 * passes each value to a static setter that assigns the matching field.
 */
package com.selnera.core.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.selnera.core.session.UserSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPortraitDialogFragment_MembersInjector implements MembersInjector<SelectPortraitDialogFragment> {
  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectPortraitDialogFragment_MembersInjector(
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectPortraitDialogFragment> create(
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectPortraitDialogFragment_MembersInjector(userSessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPortraitDialogFragment instance) {
    // The session manager is set first here, while the other injectors in this package set the
    // factory first. A throwing factory provider therefore leaves only the session manager
    // assigned.
    injectUserSessionManager(instance, userSessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUserSessionManager(SelectPortraitDialogFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectViewModelFactory(SelectPortraitDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
