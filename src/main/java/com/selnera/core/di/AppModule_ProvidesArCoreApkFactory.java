/*
 * Produces ArCoreApk from AppModule.providesArCoreApk, which takes no arguments, so the factory
 * holds only the module. get() and the static method go through one null-checked call.
 */
package com.selnera.core.di;

import com.google.ar.core.ArCoreApk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvidesArCoreApkFactory implements Factory<ArCoreApk> {
  private final AppModule module;

  public AppModule_ProvidesArCoreApkFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ArCoreApk get() {
    return providesArCoreApk(module);
  }

  public static AppModule_ProvidesArCoreApkFactory create(AppModule module) {
    return new AppModule_ProvidesArCoreApkFactory(module);
  }

  public static ArCoreApk providesArCoreApk(AppModule instance) {
    // A null from ArCoreApk.getInstance() in the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providesArCoreApk(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
