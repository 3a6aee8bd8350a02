/*
 * Produces the AppEventsLogger by passing the Application from appProvider to
 * AppModule.providesAppEventsLogger, which builds a logger for that application. The static method
 * is the one place that calls the module and checks the result; get() only adds the provider
 * lookup.
 */
package com.selnera.core.di;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvidesAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesAppEventsLoggerFactory(
      AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppEventsLogger get() {
    // appProvider.get() runs before the module call, so a failing Application lookup stops here
    // without touching the module.
    return providesAppEventsLogger(module, appProvider.get());
  }

  public static AppModule_ProvidesAppEventsLoggerFactory create(
      AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesAppEventsLoggerFactory(module, appProvider);
  }

  public static AppEventsLogger providesAppEventsLogger(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesAppEventsLogger(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
