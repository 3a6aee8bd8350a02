package com.selnera.core.ui.content;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view-model factory. The field is written directly, so it must stay non-private and
 * in this package.
 */
public final class RewardFragment_MembersInjector implements MembersInjector<RewardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RewardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RewardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RewardFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call asks the provider again and overwrites the field.
   */
  @Override
  public void injectMembers(RewardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      RewardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
