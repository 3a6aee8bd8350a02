/*
 * Fills a ContentFragment's view-model factory, shared preferences and ArCoreApk fields from three
 * providers. The constructor or create stores the providers, and injectMembers pulls one value
 * from each and hands it to the matching static setter, which writes the fragment field directly.
 */
package com.selnera.core.ui.content;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.ar.core.ArCoreApk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ArCoreApk> arCoreApkProvider;

  public ContentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ArCoreApk> arCoreApkProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.arCoreApkProvider = arCoreApkProvider;
  }

  /**
   * create only wraps the constructor. The injector keeps no state beyond its three providers, so
   * one instance can inject any number of fragments.
   */
  public static MembersInjector<ContentFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ArCoreApk> arCoreApkProvider) {
    return new ContentFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider, arCoreApkProvider);
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    // Each call asks every provider again, so whether fragments share a value depends on how the
    // provider is bound. If a get() throws, fields assigned before it stay set and the later ones
    // are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectArCoreApk(instance, arCoreApkProvider.get());
  }

  public static void injectViewModelFactory(ContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(ContentFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectArCoreApk(ContentFragment instance, ArCoreApk arCoreApk) {
    instance.arCoreApk = arCoreApk;
  }
}
