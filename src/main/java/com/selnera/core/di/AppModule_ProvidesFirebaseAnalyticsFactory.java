/*
 * Produces FirebaseAnalytics by passing the Application from appProvider to
 * AppModule.providesFirebaseAnalytics, which asks FirebaseAnalytics.getInstance for it. The static
 * method holds the module call and its null check, so callers with both objects can skip the
 * factory. get() adds only the provider lookup, and create wraps the constructor.
 */
package com.selnera.core.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  /**
   * The provider is read on each get() and its result is not stored, so the factory holds no
   * Application of its own.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvidesFirebaseAnalyticsFactory(
      AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(module, appProvider.get());
  }

  public static AppModule_ProvidesFirebaseAnalyticsFactory create(
      AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesFirebaseAnalyticsFactory(module, appProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesFirebaseAnalytics(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
