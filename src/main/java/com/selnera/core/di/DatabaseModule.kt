/*
 * Supplies Dagger with the app's Room database and five DAOs read from it. provideDb opens the
 * database from the Application context. Each DAO method receives that one @Singleton database, so
 * within a component all DAOs work on the same database instance.
 */
package com.selnera.core.di

import android.app.Application
import androidx.room.Room
import com.selnera.core.db.BookDao
import com.selnera.core.db.ChapterDao
import com.selnera.core.db.ContentFileDao
import com.selnera.core.db.ContentListDao
import com.selnera.core.db.SelneraDb
import com.selnera.core.db.UserDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDb(app: Application): SelneraDb =
        Room.databaseBuilder(app, SelneraDb::class.java, "selnera.db").build()

    @Singleton
    @Provides
    fun provideBookDao(db: SelneraDb): BookDao = db.bookDao()

    @Singleton
    @Provides
    fun provideChapterDao(db: SelneraDb): ChapterDao = db.chapterDao()

    @Singleton
    @Provides
    fun provideContentFileDao(db: SelneraDb): ContentFileDao = db.contentFileDao()

    @Singleton
    @Provides
    fun provideContentListDao(db: SelneraDb): ContentListDao = db.contentListDao()

    @Singleton
    @Provides
    fun provideUserDao(db: SelneraDb): UserDao = db.userDao()
}
