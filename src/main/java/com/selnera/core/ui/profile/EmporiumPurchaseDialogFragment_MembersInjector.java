/*
 * Injects SharedPreferences and a Gson instance into an EmporiumPurchaseDialogFragment. The two
 * providers are captured at construction, and injectMembers draws one value from each and writes
 * it through the matching static setter.
 */
package com.selnera.core.ui.profile;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmporiumPurchaseDialogFragment_MembersInjector implements MembersInjector<EmporiumPurchaseDialogFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public EmporiumPurchaseDialogFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EmporiumPurchaseDialogFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new EmporiumPurchaseDialogFragment_MembersInjector(sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(EmporiumPurchaseDialogFragment instance) {
    // Preferences are written before Gson, so a failure in the Gson provider leaves the
    // preferences field already set.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSharedPreferences(EmporiumPurchaseDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Writes the field directly, so the fragment's gson field must not be private.
   */
  public static void injectGson(EmporiumPurchaseDialogFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
