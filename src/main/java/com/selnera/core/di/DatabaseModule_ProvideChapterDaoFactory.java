/*
 * Connects DatabaseModule.provideChapterDao to Dagger's Factory interface. get() asks dbProvider
 * for the database, then the static provideChapterDao runs the module method and throws
 * NullPointerException with the given message if it returned null.
 */
package com.selnera.core.di;

import com.selnera.core.db.ChapterDao;
import com.selnera.core.db.SelneraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(); a component that keeps one value wraps this factory.
 */
public final class DatabaseModule_ProvideChapterDaoFactory implements Factory<ChapterDao> {
  private final DatabaseModule module;

  private final Provider<SelneraDb> dbProvider;

  public DatabaseModule_ProvideChapterDaoFactory(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChapterDao get() {
    return provideChapterDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideChapterDaoFactory create(
      DatabaseModule module,
      Provider<SelneraDb> dbProvider) {
    return new DatabaseModule_ProvideChapterDaoFactory(module, dbProvider);
  }

  public static ChapterDao provideChapterDao(DatabaseModule instance, SelneraDb db) {
    // The check turns a null from the module into an immediate failure here, instead of a later
    // null dereference in whatever receives the DAO.
    return Preconditions.checkNotNull(instance.provideChapterDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
