/*
 * Wraps DatabaseModule.provideContentListDao for Dagger. The module instance and a SelneraDb
 * provider are set at construction, and each get() resolves the database and passes both to the
 * static provideContentListDao.
 */
package com.selnera.core.di;

import com.selnera.core.db.ContentListDao;
import com.selnera.core.db.SelneraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class DatabaseModule_ProvideContentListDaoFactory implements Factory<ContentListDao> {
  private final DatabaseModule module;

  private final Provider<SelneraDb> dbProvider;

  public DatabaseModule_ProvideContentListDaoFactory(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentListDao get() {
    // dbProvider is read here, not in the constructor, so building this factory never requests the
    // database; only get() does.
    return provideContentListDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideContentListDaoFactory create(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    return new DatabaseModule_ProvideContentListDaoFactory(module, dbProvider);
  }

  public static ContentListDao provideContentListDao(DatabaseModule instance, SelneraDb db) {
    return Preconditions.checkNotNull(instance.provideContentListDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
