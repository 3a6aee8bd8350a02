/*
 * Produces VideoRecorder from AppModule.providesVideoRecorder, which takes no arguments, so the
 * module is the only field. Each get() runs the module method again, and that method constructs a
 * fresh VideoRecorder.
 */
package com.selnera.core.di;

import com.selnera.core.ar.VideoRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvidesVideoRecorderFactory implements Factory<VideoRecorder> {
  private final AppModule module;

  public AppModule_ProvidesVideoRecorderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VideoRecorder get() {
    return providesVideoRecorder(module);
  }

  public static AppModule_ProvidesVideoRecorderFactory create(AppModule module) {
    return new AppModule_ProvidesVideoRecorderFactory(module);
  }

  public static VideoRecorder providesVideoRecorder(AppModule instance) {
    // The null check sits in the static method, so direct callers get it as well as get().
    return Preconditions.checkNotNull(instance.providesVideoRecorder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
