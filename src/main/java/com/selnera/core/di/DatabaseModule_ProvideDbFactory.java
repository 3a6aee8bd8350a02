/*
 * Exposes DatabaseModule.provideDb as a Factory<SelneraDb>. get() takes the Application from
 * appProvider, lets the static provideDb build the Room database through the module, and rejects a
 * null result.
 */
package com.selnera.core.di;

import android.app.Application;

import com.selnera.core.db.SelneraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class DatabaseModule_ProvideDbFactory implements Factory<SelneraDb> {
  private final DatabaseModule module;

  /**
   * Only the Application is needed; it supplies the context Room uses to locate the database file.
   */
  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideDbFactory(DatabaseModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SelneraDb get() {
    // Without a wrapper that keeps one value, each call here builds another Room database object
    // over the same file.
    return provideDb(module, appProvider.get());
  }

  public static DatabaseModule_ProvideDbFactory create(
      DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideDbFactory(module, appProvider);
  }

  public static SelneraDb provideDb(DatabaseModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDb(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
