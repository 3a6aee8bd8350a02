/*
 * Runs each repository against a fresh AppServer and an in-memory Room database, then reads its
 * LiveData results by idling the main looper until they settle. setUp exports the server's API URL
 * before NetworkModule builds Gson, OkHttp and Retrofit. tearDown stops the server, closes the
 * database and clears the property. The done, response and await helpers hold the test until a
 * result arrives, and idleUntil bounds that wait at ten seconds. Some tests stop the server midway
 * to show what is served from Room.
 */
package com.selnera.core.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.example.igistnetworkhelper.Helpers
import com.google.gson.Gson
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.db.SelneraDb
import com.selnera.core.di.NetworkModule
import com.selnera.core.model.InvalidBetaKey
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import com.selnera.core.model.Status
import com.selnera.core.model.StoreItem
import com.selnera.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The repositories as the app builds them (NetworkModule's Gson and Retrofit, Room), against the
 * server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var server: AppServer
    private lateinit var db: SelneraDb
    private lateinit var prefs: SharedPreferences
    private lateinit var gson: Gson
    private lateinit var webservice: AppWebservice
    private val executors = AppExecutors()
    private val helpers = Helpers()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The URL is read from the started server, so the property points at whatever port it runs
        // on.
        server = AppServer(0)
        System.setProperty("selnera.api.url", server.apiUrl())
        val module = NetworkModule()
        gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
        webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
        // Unlike the DAO test's database, queries here keep Room's own executor, so results arrive
        // later and are awaited.
        db = Room.inMemoryDatabaseBuilder(context, SelneraDb::class.java).allowMainThreadQueries().build()
        prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
        // Cleared so that nothing after this test reaches a stopped server through the old URL.
        System.clearProperty("selnera.api.url")
    }

    private fun users() = UserRepository(context, gson, executors, prefs, webservice, db.userDao(), helpers)

    @Test
    fun registerLoginAndLogout() {
        val users = users()
        // Registration saves the new uuid and username in the preferences.
        val registered = users.register("Ann", "Lee", "ann", "secret", "ann@mail.example", true).done()
        assertEquals(Status.SUCCESS, registered.status)
        assertEquals(ResultMessage.SUCCESS.value, registered.data!!.message)
        val uuid = registered.data!!.uuid
        assertEquals(uuid, prefs.getString(UserRepository.USER_UUID, null))
        assertEquals("ann", prefs.getString(UserRepository.USERNAME, null))

        // A second account with the taken username still returns data, and its message looks up as
        // ALREADY_EXISTS.
        val taken = users.register("Other", "One", "ann", "pw", "o@mail.example", true).done()
        assertEquals(ResultMessage.ALREADY_EXISTS, ResultMessage.lookup(taken.data!!.message!!))

        assertEquals(Status.ERROR, users.login("ann", "wrong").done().status)

        val loggedIn = users.login("ann", "secret").done()
        assertEquals(Status.SUCCESS, loggedIn.status)
        assertEquals(uuid, loggedIn.data!!.uuid)
        // A fresh account starts with highest chapter 1, and login also stores the user in Room.
        assertEquals(1, loggedIn.data!!.progress.highestChapter)
        assertEquals("Ann", db.userDao().loadUser(uuid!!)!!.givenName)

        users.logout()
        // Logout clears the stored user asynchronously, so the looper runs until the row is gone
        // before the preferences are checked.
        idleUntil { db.userDao().loadUser(uuid) == null }
        assertNull(prefs.getString(UserRepository.USER_UUID, null))
        assertNull(prefs.getString(UserRepository.USERNAME, null))
    }

    @Test
    fun contentListAndBookAreFetchedOnceThenServedFromRoom() {
        val content = ContentRepository(executors, prefs, db.contentListDao(), db.contentFileDao(), webservice)
        val books = BookRepository(executors, gson, db.bookDao(), db.chapterDao())

        val list = content.getContentList(4).done()
        assertEquals(Status.SUCCESS, list.status)
        assertEquals("Sadee", list.data!!.cardData["sadee_card"]!!.name)
        val items = list.data!!.storeData.characters.flatMap { it.values.flatten() }
        assertTrue(items.first { it.contentId == "sadee_card" }.isSoft)
        assertEquals(StoreItem.StoreItemType.COIN, items.first { it.contentId == "coins_heap" }.type)
        // Nothing is downloaded yet, so every file of the list counts as still to download.
        assertEquals(list.data!!.files.size, content.getFilesToDownload(4).await { true }.size)

        val book = books.getBook(1).done()
        assertEquals(Status.SUCCESS, book.status)
        assertEquals((1..7).toList(), book.data!!.chapterList.map { it.number })

        // With the server stopped, the list, chapters and chapter data can only come from Room.
        // Version 5 was never fetched, so it ends in ERROR.
        server.stop()
        val stored = content.getContentList(4).done()
        assertEquals(Status.SUCCESS, stored.status)
        assertEquals(list.data!!.files.toSet(), stored.data!!.files.toSet())
        assertEquals("moon", books.getChapter(1, 3).done().data!!.eggWord)
        assertEquals(7, books.getChapterData(1).done().data!!.size)
        assertEquals(Status.ERROR, content.getContentList(5).done().status)
    }

    @Test
    fun startUpAsksForABetaKeyAndEveryKeyIsRefused() {
        val status = ApiRepository(executors, prefs, webservice).checkApi().done()
        assertTrue(status.data!!.live)
        assertTrue(status.data!!.betaKeyRequired)

        // The key is refused, and the error carries an InvalidBetaKey holding the submitted value.
        val key = BetaKeyRepository(executors, prefs, webservice).submitBetaKey("SELNERA-2026").done()
        assertEquals(Status.ERROR, key.status)
        assertTrue(key.data is InvalidBetaKey)
        assertEquals("SELNERA-2026", key.data!!.value)
    }

    @Test
    fun challengeAnswersAreCheckedAgainstTheSolution() {
        val challenge = ChallengeRepository(executors, webservice, helpers)
        // Only the answer differs between the two calls: the expected solution succeeds and
        // another string fails.
        assertEquals(Status.SUCCESS, challenge.submitChallenge("", "", "alliseesparksintheuniverse").done().status)
        assertEquals(Status.ERROR, challenge.submitChallenge("", "", "moonlight").done().status)
    }

    @Test
    fun checkpointsNeedTheirSignatureAndTrackingKeepsTheDevice() {
        val users = users()
        val uuid = users.register("Bo", "Ray", "bo", "pw", "bo@mail.example", false).done().data!!.uuid!!

        // A signature of sixty-four zeros is refused with "Bad signature". A negative amount fails
        // even when signed by Helpers, and a properly signed 500 comes back as soft 500.
        val refused = webservice.checkpointCurrency(uuid, "bo", 500, 0, "0".repeat(64)).response()
        assertTrue(refused is ApiErrorResponse && refused.errorMessage == "Bad signature")
        val negative = webservice.checkpointCurrency(uuid, "bo", -1, 0, helpers.sigForUpdateCurrency("bo", uuid, "0", "-1")).response()
        assertTrue(negative is ApiErrorResponse)
        val paid = webservice.checkpointCurrency(uuid, "bo", 500, 0, helpers.sigForUpdateCurrency("bo", uuid, "0", "500")).response()
        assertEquals(500, (paid as ApiSuccessResponse).body.soft)

        val tracking = TrackingRepository(executors, prefs, webservice, helpers)
        // The first anonymous tracking call creates a device uuid and stores it in the
        // preferences, and the response carries the same one. The second call leaves it unchanged.
        val first = tracking.trackAnon(2).done()
        val device = prefs.getString(TrackingRepository.ANON_DEVICE_UUID, null)
        assertNotNull(device)
        assertEquals(device, first.data!!.deviceUuid)
        tracking.trackAnon(3).done()
        assertEquals(device, prefs.getString(TrackingRepository.ANON_DEVICE_UUID, null))
        assertFalse(device.isNullOrEmpty())
    }

    /**
     * Waits past LOADING, so the result is the first resource with any other status.
     */
    private fun <T> LiveData<Resource<T>>.done(): Resource<T> = await { it.status != Status.LOADING }

    /**
     * Any emitted value counts, so this returns the first response the call delivers.
     */
    private fun <T> LiveData<ApiResponse<T>>.response(): ApiResponse<T> = await { true }

}

/** Runs the main looper until [condition] holds (10 s at most). */
fun idleUntil(condition: () -> Boolean) {
    // Each pass idles the main looper, checks the condition, then sleeps 5 ms so network threads
    // can post their results. Past the deadline, check throws IllegalStateException with "timed
    // out".
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(5)
    }
}

/** Observes until [done] holds for the latest value, running the main looper meanwhile. */
fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
    var last: T? = null
    // Holds the latest emitted value. Until the first one arrives, last is null and the condition
    // counts as false.
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        idleUntil { last?.let(done) == true }
        return last!!
    } finally {
        removeObserver(observer)
    }
}
