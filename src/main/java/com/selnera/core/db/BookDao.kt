package com.selnera.core.db

import androidx.lifecycle.LiveData
import com.selnera.core.db.entity.BookEntity

/**
 * The Data Access Object for the BookEntity class; the chapters go through ChapterDao.
 */
interface BookDao {

    fun getBook(id: Long): LiveData<BookEntity>

    /**
     * A book already stored is kept: replacing it would delete its chapters through the cascade.
     */
    fun insert(book: BookEntity)
}
