/*
 * Produces the application Context by taking the Application from its provider on each get() and
 * passing it to AppModule.provideApplicationContext. The static method repeats that step for
 * callers holding the module and the Application themselves; the constructor and create only keep
 * the two references.
 */
package com.selnera.core.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideApplicationContextFactory(
      AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, appProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(
      AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, appProvider);
  }

  public static Context provideApplicationContext(AppModule instance, Application app) {
    // A null context throws NullPointerException with the message below rather than reaching an
    // injection site.
    return Preconditions.checkNotNull(instance.provideApplicationContext(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
