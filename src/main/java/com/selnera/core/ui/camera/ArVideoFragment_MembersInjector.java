/*
 * Supplies an ArVideoFragment with an ArManager, SharedPreferences and a VideoRecorder. Each
 * provider is stored once in a final field. Every injectMembers call draws one instance from each
 * provider and writes it into the fragment's matching field through a static setter.
 */
package com.selnera.core.ui.camera;

import android.content.SharedPreferences;

import com.selnera.core.ar.ArManager;
import com.selnera.core.ar.VideoRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArVideoFragment_MembersInjector implements MembersInjector<ArVideoFragment> {
  private final Provider<ArManager> arManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  public ArVideoFragment_MembersInjector(Provider<ArManager> arManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VideoRecorder> videoRecorderProvider) {
    this.arManagerProvider = arManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.videoRecorderProvider = videoRecorderProvider;
  }

  public static MembersInjector<ArVideoFragment> create(Provider<ArManager> arManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VideoRecorder> videoRecorderProvider) {
    return new ArVideoFragment_MembersInjector(arManagerProvider, sharedPreferencesProvider, videoRecorderProvider);
  }

  /**
   * Fields are set in the order ArManager, preferences, recorder, with each provider's get made
   * just before its own assignment. Whether two fragments share one ArManager depends only on what
   * that provider returns.
   */
  @Override
  public void injectMembers(ArVideoFragment instance) {
    injectArManager(instance, arManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectVideoRecorder(instance, videoRecorderProvider.get());
  }

  public static void injectArManager(ArVideoFragment instance, ArManager arManager) {
    instance.arManager = arManager;
  }

  public static void injectSharedPreferences(ArVideoFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the given recorder directly. Null is accepted, and an existing value is overwritten.
   */
  public static void injectVideoRecorder(ArVideoFragment instance,
      VideoRecorder videoRecorder) {
    instance.videoRecorder = videoRecorder;
  }
}
