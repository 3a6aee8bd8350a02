/*
 * Lets Dagger obtain the BookDao from DatabaseModule. get() pulls a SelneraDb from its provider
 * and hands the module and the database to the static provideBookDao, which calls the module and
 * rejects a null result.
 */
package com.selnera.core.di;

import com.selnera.core.db.BookDao;
import com.selnera.core.db.SelneraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class DatabaseModule_ProvideBookDaoFactory implements Factory<BookDao> {
  private final DatabaseModule module;

  private final Provider<SelneraDb> dbProvider;

  public DatabaseModule_ProvideBookDaoFactory(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookDao get() {
    // The database is requested again on each call; whether it is one shared instance depends on
    // the provider passed in.
    return provideBookDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideBookDaoFactory create(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    return new DatabaseModule_ProvideBookDaoFactory(module, dbProvider);
  }

  public static BookDao provideBookDao(DatabaseModule instance, SelneraDb db) {
    return Preconditions.checkNotNull(instance.provideBookDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
