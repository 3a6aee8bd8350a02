/*
 * Dagger factory for ContentRepository, holding one provider for each constructor argument.
 * create() only wraps the providers. get() asks each provider once, in constructor order, and
 * passes the values to newInstance(). newInstance() only calls the constructor, so it can also be
 * called directly with ready values.
 */
package com.selnera.core.repository;

import android.content.SharedPreferences;

import com.selnera.core.AppExecutors;
import com.selnera.core.api.AppWebservice;
import com.selnera.core.db.ContentFileDao;
import com.selnera.core.db.ContentListDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the values its providers hold at that moment.
 */
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  /**
   * Providers are held instead of values, so nothing is created until get() runs.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ContentListDao> contentListDaoProvider;

  private final Provider<ContentFileDao> contentFileDaoProvider;

  private final Provider<AppWebservice> appWebserviceProvider;

  public ContentRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ContentListDao> contentListDaoProvider,
      Provider<ContentFileDao> contentFileDaoProvider,
      Provider<AppWebservice> appWebserviceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contentListDaoProvider = contentListDaoProvider;
    this.contentFileDaoProvider = contentFileDaoProvider;
    this.appWebserviceProvider = appWebserviceProvider;
  }

  /**
   * All five argument types differ, so an argument in the wrong place fails to compile rather than
   * mixing up dependencies.
   */
  @Override
  public ContentRepository get() {
    return newInstance(
        appExecutorsProvider.get(),
        sharedPreferencesProvider.get(),
        contentListDaoProvider.get(),
        contentFileDaoProvider.get(),
        appWebserviceProvider.get());
  }

  /**
   * Does the same as the constructor: it neither checks the providers for null nor calls any of
   * them.
   */
  public static ContentRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ContentListDao> contentListDaoProvider,
      Provider<ContentFileDao> contentFileDaoProvider,
      Provider<AppWebservice> appWebserviceProvider) {
    return new ContentRepository_Factory(
        appExecutorsProvider,
        sharedPreferencesProvider,
        contentListDaoProvider,
        contentFileDaoProvider,
        appWebserviceProvider);
  }

  /**
   * get() goes through here, so both ways of building pass the arguments to ContentRepository in
   * the same order.
   */
  public static ContentRepository newInstance(
      AppExecutors appExecutors,
      SharedPreferences sharedPreferences,
      ContentListDao contentListDao,
      ContentFileDao contentFileDao,
      AppWebservice appWebservice) {
    return new ContentRepository(
        appExecutors,
        sharedPreferences,
        contentListDao,
        contentFileDao,
        appWebservice);
  }
}
