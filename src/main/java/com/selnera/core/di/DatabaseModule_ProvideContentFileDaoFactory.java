/*
 * Adapts DatabaseModule.provideContentFileDao into a Factory. The constructor keeps the module and
 * a database provider, get() resolves the database and delegates to the static method, and that
 * method checks that the DAO is not null.
 */
package com.selnera.core.di;

import com.selnera.core.db.ContentFileDao;
import com.selnera.core.db.SelneraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class DatabaseModule_ProvideContentFileDaoFactory implements Factory<ContentFileDao> {
  private final DatabaseModule module;

  private final Provider<SelneraDb> dbProvider;

  public DatabaseModule_ProvideContentFileDaoFactory(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentFileDao get() {
    return provideContentFileDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideContentFileDaoFactory create(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    return new DatabaseModule_ProvideContentFileDaoFactory(module, dbProvider);
  }

  /**
   * Static, so the DAO can be produced from a module and a database without building a factory.
   */
  public static ContentFileDao provideContentFileDao(DatabaseModule instance, SelneraDb db) {
    return Preconditions.checkNotNull(instance.provideContentFileDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
