/*
 * Produces a SplitInstallManager by passing the Application from appProvider to
 * AppModule.providesSplitInstallManager. Each get() reaches SplitInstallManagerFactory.create in
 * the module again. The static method holds the null-checked call for callers that already hold
 * both objects.
 */
package com.selnera.core.di;

import android.app.Application;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class AppModule_ProvidesSplitInstallManagerFactory implements Factory<SplitInstallManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesSplitInstallManagerFactory(
      AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SplitInstallManager get() {
    return providesSplitInstallManager(module, appProvider.get());
  }

  public static AppModule_ProvidesSplitInstallManagerFactory create(
      AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesSplitInstallManagerFactory(module, appProvider);
  }

  public static SplitInstallManager providesSplitInstallManager(
      AppModule instance,
      Application app) {
    // A null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSplitInstallManager(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
