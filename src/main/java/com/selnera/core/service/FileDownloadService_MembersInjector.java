/*
 * Fills the two dependency fields of a FileDownloadService from providers. The constructor or
 * create stores one provider per field, and injectMembers pulls one value from each and hands it
 * to the matching static setter. Those setters assign the service's fields directly from this
 * class, so the fields must stay non-private and in this package.
 */
package com.selnera.core.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selnera.core.db.ContentFileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadService_MembersInjector implements MembersInjector<FileDownloadService> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<ContentFileDao> contentFileDaoProvider;

  public FileDownloadService_MembersInjector(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ContentFileDao> contentFileDaoProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.contentFileDaoProvider = contentFileDaoProvider;
  }

  public static MembersInjector<FileDownloadService> create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ContentFileDao> contentFileDaoProvider) {
    return new FileDownloadService_MembersInjector(localBroadcastManagerProvider, contentFileDaoProvider);
  }

  /**
   * Each call asks each provider once, the broadcast manager first and then the DAO. If the DAO
   * provider throws, the broadcast manager field has already been set.
   */
  @Override
  public void injectMembers(FileDownloadService instance) {
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectContentFileDao(instance, contentFileDaoProvider.get());
  }

  public static void injectLocalBroadcastManager(FileDownloadService instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectContentFileDao(FileDownloadService instance,
      ContentFileDao contentFileDao) {
    instance.contentFileDao = contentFileDao;
  }
}
