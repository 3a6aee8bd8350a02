/*
 * Produces the LocalBroadcastManager by passing the Application from appProvider to
 * AppModule.provideLocalBroadcastManager. get() reads the provider each time it is called. The
 * static method runs the same call with the null check for callers that already hold both objects,
 * and create is a plain constructor call.
 */
package com.selnera.core.di;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  /**
   * Neither argument is checked here, so a null module or provider fails only when get() runs.
   */
  public AppModule_ProvideLocalBroadcastManagerFactory(
      AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(module, appProvider.get());
  }

  public static AppModule_ProvideLocalBroadcastManagerFactory create(
      AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideLocalBroadcastManagerFactory(module, appProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(
      AppModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideLocalBroadcastManager(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
