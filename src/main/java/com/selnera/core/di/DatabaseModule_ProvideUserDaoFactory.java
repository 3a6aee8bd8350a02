/*
 * Gives Dagger the UserDao from DatabaseModule. get() resolves the database through dbProvider,
 * and the static provideUserDao calls the module and throws if the DAO is null.
 */
package com.selnera.core.di;

import com.selnera.core.db.SelneraDb;
import com.selnera.core.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  /**
   * The module serves only as the receiver of provideUserDao; it has no fields for the factory to
   * read.
   */
  private final DatabaseModule module;

  private final Provider<SelneraDb> dbProvider;

  public DatabaseModule_ProvideUserDaoFactory(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, dbProvider);
  }

  /**
   * Can also be called directly with a module and a database, bypassing the providers; the null
   * check still applies.
   */
  public static UserDao provideUserDao(DatabaseModule instance, SelneraDb db) {
    return Preconditions.checkNotNull(instance.provideUserDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
