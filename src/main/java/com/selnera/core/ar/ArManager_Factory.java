/*
 * Dagger factory for ArManager: stores providers for the application context and ArCoreApk and
 * passes their values to the constructor in that order.
 */
package com.selnera.core.ar;

import android.content.Context;

import com.google.ar.core.ArCoreApk;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class ArManager_Factory implements Factory<ArManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ArCoreApk> arCoreApkProvider;

  public ArManager_Factory(
      Provider<Context> contextProvider,
      Provider<ArCoreApk> arCoreApkProvider) {
    this.contextProvider = contextProvider;
    this.arCoreApkProvider = arCoreApkProvider;
  }

  @Override
  public ArManager get() {
    return newInstance(contextProvider.get(), arCoreApkProvider.get());
  }

  public static ArManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ArCoreApk> arCoreApkProvider) {
    return new ArManager_Factory(contextProvider, arCoreApkProvider);
  }

  /**
   * Skips the providers, so a caller can build an ArManager from values it already holds.
   */
  public static ArManager newInstance(Context context, ArCoreApk arCoreApk) {
    return new ArManager(context, arCoreApk);
  }
}
