/*
 * Produces Helpers from AppModule.providesSelneraHelpers, which needs no dependencies, so the
 * module is the only field. Both get() and the static method reach the module through one
 * null-checked call.
 */
package com.selnera.core.di;

import com.example.igistnetworkhelper.Helpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvidesSelneraHelpersFactory implements Factory<Helpers> {
  /**
   * Kept so that get() calls the module instance the component was built with.
   */
  private final AppModule module;

  public AppModule_ProvidesSelneraHelpersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Helpers get() {
    return providesSelneraHelpers(module);
  }

  public static AppModule_ProvidesSelneraHelpersFactory create(AppModule module) {
    return new AppModule_ProvidesSelneraHelpersFactory(module);
  }

  public static Helpers providesSelneraHelpers(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesSelneraHelpers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
