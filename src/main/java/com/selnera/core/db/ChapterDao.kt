/*
 * Declares chapter queries returning LiveData, with book 1 as the default bookId, and
 * insertOrUpdate, which runs the batch insert and then one update per chapter.
 */
package com.selnera.core.db

import androidx.lifecycle.LiveData
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.selnera.core.db.entity.ChapterEntity

/**
 * The Data Access Object for the ChapterEntity class.
 */
abstract class ChapterDao {

    abstract fun getChapters(bookId: Long = 1): LiveData<List<ChapterEntity>>

    abstract fun getChapterData(bookId: Long = 1): LiveData<MutableList<ChapterEntity>>

    abstract fun getChapter(bookId: Long, number: Int): LiveData<ChapterEntity>

    abstract fun insert(chapters: List<ChapterEntity>)

    abstract fun insert(chapter: ChapterEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(chapter: ChapterEntity)

    /**
     * Inserts the chapters, then updates each of them.
     */
    open fun insertOrUpdate(chapters: List<ChapterEntity>) {
        // The insert runs first, so each update that follows writes the chapter's values onto its
        // stored row.
        insert(chapters)
        for (chapter in chapters) {
            update(chapter)
        }
    }
}
