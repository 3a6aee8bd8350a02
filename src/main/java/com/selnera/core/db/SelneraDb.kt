package com.selnera.core.db

import androidx.room.RoomDatabase

/**
 * The app's Room database; SelneraDb_Impl creates its tables.
 */
abstract class SelneraDb : RoomDatabase() {
    abstract fun bookDao(): BookDao

    abstract fun chapterDao(): ChapterDao

    abstract fun contentFileDao(): ContentFileDao

    abstract fun contentListDao(): ContentListDao

    abstract fun userDao(): UserDao
}
