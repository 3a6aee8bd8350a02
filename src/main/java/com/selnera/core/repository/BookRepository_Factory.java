/*
 * Builds BookRepository for the injection graph. create wraps the four providers in a factory; get
 * asks each provider for its value and hands the values to newInstance, which calls the repository
 * constructor. newInstance also accepts plain values, skipping the providers.
 */
package com.selnera.core.repository;

import com.google.gson.Gson;
import com.selnera.core.AppExecutors;
import com.selnera.core.db.BookDao;
import com.selnera.core.db.ChapterDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class BookRepository_Factory implements Factory<BookRepository> {
  /**
   * Providers are stored rather than values, so each get() can return whatever they supply at that
   * moment.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<ChapterDao> chapterDaoProvider;

  public BookRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Gson> gsonProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<ChapterDao> chapterDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.gsonProvider = gsonProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.chapterDaoProvider = chapterDaoProvider;
  }

  @Override
  public BookRepository get() {
    // Arguments follow the constructor's order: executors, Gson, book DAO, then chapter DAO.
    return newInstance(
        appExecutorsProvider.get(),
        gsonProvider.get(),
        bookDaoProvider.get(),
        chapterDaoProvider.get());
  }

  /**
   * Does the same as the public constructor, as a static entry point.
   */
  public static BookRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Gson> gsonProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<ChapterDao> chapterDaoProvider) {
    return new BookRepository_Factory(
        appExecutorsProvider,
        gsonProvider,
        bookDaoProvider,
        chapterDaoProvider);
  }

  /**
   * Passes values straight through; a null reaching BookRepository's non-null Kotlin parameters
   * fails there with a NullPointerException.
   */
  public static BookRepository newInstance(
      AppExecutors appExecutors,
      Gson gson,
      BookDao bookDao,
      ChapterDao chapterDao) {
    return new BookRepository(appExecutors, gson, bookDao, chapterDao);
  }
}
