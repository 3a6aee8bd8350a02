package com.selnera.core.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.selnera.core.AppExecutors
import com.selnera.core.db.BookDao
import com.selnera.core.db.ChapterDao
import com.selnera.core.di.NetworkModule
import com.selnera.core.model.Book
import com.selnera.core.model.Chapter
import com.selnera.core.model.Resource
import java.io.InputStreamReader
import java.net.URL
import javax.inject.Inject

/**
 * The book and its chapters: served from Room, and fetched from the server (GET book?id=..) and
 * stored when Room holds none of them.
 */
class BookRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val gson: Gson,
        private val bookDao: BookDao,
        private val chapterDao: ChapterDao
) {

    /**
     * Loading, then the book with its chapters once Room holds it, or an error when it can't be
     * fetched.
     */
    fun getBook(bookId: Long): LiveData<Resource<Book>> {
        val result = MediatorLiveData<Resource<Book>>()
        result.value = Resource.loading(null)
        val book = bookDao.getBook(bookId)
        result.addSource(chapterDao.getChapters(bookId)) { chapters ->
            result.removeSource(book)
            if (chapters.isNullOrEmpty()) {
                fetchBook(bookId, result)
            } else {
                result.addSource(book) { if (it != null) result.value = Resource.success(it.toModel(chapters)) }
            }
        }
        return result
    }

    /**
     * The book's chapters in order: loading while the book is fetched, then from Room.
     */
    fun getChapterData(bookId: Long): LiveData<Resource<List<Chapter>>> {
        val result = MediatorLiveData<Resource<List<Chapter>>>()
        result.value = Resource.loading(null)
        result.addSource(chapterDao.getChapterData(bookId)) { chapters ->
            if (chapters.isNullOrEmpty())
                fetchBook(bookId, result)
            else
                result.value = Resource.success(chapters.toModels())
        }
        return result
    }

    /**
     * One chapter of the book: loading while the book is fetched, then from Room.
     */
    fun getChapter(bookId: Long, number: Int): LiveData<Resource<Chapter>> {
        val result = MediatorLiveData<Resource<Chapter>>()
        result.value = Resource.loading(null)
        result.addSource(chapterDao.getChapter(bookId, number)) { chapter ->
            if (chapter == null)
                fetchBook(bookId, result)
            else
                result.value = Resource.success(chapter.toModel())
        }
        return result
    }

    /**
     * Fetches the book and stores it; Room's live data then brings it to the caller. A failure is
     * posted to [result] as an error.
     */
    private fun <T> fetchBook(bookId: Long, result: MediatorLiveData<Resource<T>>) {
        appExecutors.networkIO().execute {
            try {
                val book = InputStreamReader(URL("${NetworkModule.apiUrl()}book?id=$bookId").openStream(), Charsets.UTF_8)
                        .use { gson.fromJson(it, Book::class.java) }
                appExecutors.diskIO().execute {
                    bookDao.insert(book.toEntity())
                    chapterDao.insertOrUpdate(book.chapterList.toEntities(book.id))
                }
            } catch (e: Exception) {
                result.postValue(Resource.error(e.message ?: e.toString(), null))
            }
        }
    }
}
