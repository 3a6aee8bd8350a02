/*
 * Exercises the Room DAOs against an in-memory database whose queries run on the calling thread,
 * so LiveData results can be read right after idling the main looper. JUnit makes a new instance,
 * and so a new empty database, for each test, and closeDb closes it afterwards. The tests cover
 * chapter upserts, DateConverter under concurrent use, saving and reloading content lists and
 * users, and cascading deletes.
 */
package com.selnera.core.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.selnera.core.db.converters.DateConverter
import com.selnera.core.db.entity.BookEntity
import com.selnera.core.db.entity.ChapterEntity
import com.selnera.core.model.Card
import com.selnera.core.model.CardData
import com.selnera.core.model.ContentFile
import com.selnera.core.model.ContentFileType
import com.selnera.core.model.ContentList
import com.selnera.core.model.StoreGroup
import com.selnera.core.model.StoreItem
import com.selnera.core.model.User
import com.selnera.core.model.UserContent
import com.selnera.core.model.UserProgress
import com.selnera.core.repository.toEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SelneraDbTest {
    /**
     * The inline query executor makes Room's LiveData queries run synchronously instead of on a
     * background pool.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SelneraDb::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .build()

    @After
    fun closeDb() = db.close()

    /**
     * Observing makes the LiveData active so Room runs its query, and idling the looper delivers
     * the result. Removing the observer afterwards leaves the LiveData inactive again. Gives null
     * when the query found no row.
     */
    private fun <T> LiveData<T>.current(): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        shadowOf(Looper.getMainLooper()).idle()
        removeObserver(observer)
        return value
    }

    /**
     * Every chapter made here passes 1 first, the same value as the book inserted in the test and
     * as the first argument of getChapter.
     */
    private fun chapter(number: Int, title: String) =
        ChapterEntity(1, number, title, null, "text", 5, null, null, null, null, 0f, null)

    @Test
    fun insertOrUpdateRewritesStoredChaptersAndAddsNewOnes() {
        db.bookDao().insert(BookEntity(1, "Book"))
        val chapterDao = db.chapterDao()
        // Chapters go in as 2 then 1. The second call rewrites chapter 1 and adds 3, and the
        // expected titles show getChapters returning them in number order: One, revised; Two;
        // Three.
        chapterDao.insertOrUpdate(listOf(chapter(2, "Two"), chapter(1, "One")))
        chapterDao.insertOrUpdate(listOf(chapter(1, "One, revised"), chapter(3, "Three")))

        assertEquals(listOf("One, revised", "Two", "Three"), chapterDao.getChapters().current()!!.map { it.title })
        assertEquals("Two", chapterDao.getChapter(1, 2).current()!!.title)
        assertNull(chapterDao.getChapter(1, 9).current())
        // Inserting the book again keeps it, and with it its chapters.
        db.bookDao().insert(BookEntity(1, "Book"))
        assertEquals(3, chapterDao.getChapterData().current()!!.size)
    }

    @Test
    fun datesConvertOnSeveralThreadsAtOnce() {
        val converter = DateConverter()
        val pool = Executors.newFixedThreadPool(4)
        val results = (0 until 4L).map { day ->
            val date = Date(1_600_000_000_000 + day * 86_400_000)
            // Each of four threads round-trips its own date 2000 times, and the test passes only
            // if every result equals the input on every thread. The dates are one day (86,400,000
            // ms) apart.
            pool.submit<Boolean> { (0 until 2000).all { converter.toDate(converter.toString(date)) == date } }
        }
        assertTrue(results.all { it.get() })
        pool.shutdown()
    }

    private val file = ContentFile(ContentFileType.BADGE, "badge1.png", Date(1_600_000_000_000))

    private fun contentList(version: Int, portraitPrice: Float) = ContentList(
        version, true, version, listOf(file),
        CardData().apply { put("sadee_pack", Card("Sadee", "Bio", "sadee.mp4", listOf("a.png", "b.png"))) },
        ContentList.StoreData(arrayListOf(StoreGroup().apply {
            // The sticker is listed before the portrait, and the load below expects the portrait
            // first.
            put("sadee", listOf(
                StoreItem("sadee_sticker", "link", "s.png", true, 10f, "Sadee", StoreItem.StoreItemType.STICKER, 2, "d"),
                StoreItem("sadee_portrait", "link", "p.png", false, portraitPrice, "Sadee", StoreItem.StoreItemType.PORTRAIT, 1, "d")
            ))
        }))
    )

    @Test
    fun contentListRoundTripsAndKeepsDownloadRecords() {
        val dao = db.contentListDao()
        dao.saveContentList(contentList(4, 5f))
        // What FileDownloadService records once the file is on disk.
        db.contentFileDao().insert(file.toEntity(4, true))
        // The second save of the same version changes only the portrait price, and the download
        // record written in between must survive it.
        dao.saveContentList(contentList(4, 7f))

        val loaded = dao.loadContentList(4)!!
        // Store data is copied from the loaded list because its item order differs, so this
        // compares everything else. The store items are checked separately below.
        assertEquals(contentList(4, 7f).copy(storeData = loaded.storeData), loaded)
        assertEquals(listOf("sadee_portrait", "sadee_sticker"), loaded.storeData.characters[0]["sadee"]!!.map { it.contentId })
        assertEquals(7f, loaded.storeData.characters[0]["sadee"]!![0].price)
        assertTrue(dao.getContentFiles(4).single().downloaded)
        assertNull(dao.loadContentList(5))
    }

    @Test
    fun newerContentListTakesOverCardsAndDeletingAListCascades() {
        val dao = db.contentListDao()
        dao.saveContentList(contentList(4, 5f))
        dao.saveContentList(contentList(5, 5f))

        // Saving version 5 moves the card with key sadee_pack to it, leaving version 4 with no
        // cards.
        assertTrue(dao.loadContentList(4)!!.cardData.isEmpty())
        assertEquals(listOf("a.png", "b.png"), dao.loadContentList(5)!!.cardData["sadee_pack"]!!.images)

        // Raw SQL bypasses the DAO, so only the database's cascade rules can empty the child
        // tables checked next.
        db.openHelper.writableDatabase.execSQL("DELETE FROM content_lists WHERE version = ?", arrayOf(5))
        assertTrue(dao.getCardData(5).isEmpty())
        assertTrue(dao.getContentFiles(5).isEmpty())
        assertTrue(dao.getStoreGroups(5).isEmpty())
    }

    private fun user(vararg content: UserContent) = User(
        "u1", "Ada", "Lovelace", "ada@example.com", "ada",
        UserProgress("u1", 10, 2, 4, "YQ=="), content.toList(), "success"
    )

    @Test
    fun userRoundTripsWithProgressAndContentAndDeleteAllCascades() {
        val dao = db.userDao()
        val sticker = UserContent("sadee_sticker", "Sadee", StoreItem.StoreItemType.STICKER)
        val card = UserContent("sadee_pack", "Sadee", StoreItem.StoreItemType.CARD)
        dao.saveUser(user(sticker, card))
        // Saving again with only the card replaces the stored content, so the sticker is gone from
        // the reloaded user.
        dao.saveUser(user(card))

        assertEquals(user(card), dao.loadUser("u1"))

        dao.deleteAll()
        assertNull(dao.loadUser("u1"))
        assertNull(dao.getUserProgress("u1"))
        assertTrue(dao.getUserContent("u1").isEmpty())
    }
}
