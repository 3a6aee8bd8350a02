package com.selnera.core.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view-model factory. The field is written directly, so it must stay non-private and
 * in this package.
 */
public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CardFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call asks the provider again and overwrites the field.
   */
  @Override
  public void injectMembers(CardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      CardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
