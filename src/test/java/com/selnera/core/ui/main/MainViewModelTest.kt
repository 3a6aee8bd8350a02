package com.selnera.core.ui.main

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.example.igistnetworkhelper.Helpers
import com.google.gson.Gson
import com.selnera.core.AppExecutors
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.billing.BillingManager
import com.selnera.core.db.SelneraDb
import com.selnera.core.di.NetworkModule
import com.selnera.core.model.Status
import com.selnera.core.model.StoreItem
import com.selnera.core.model.UserProgress
import com.selnera.core.model.UserStats
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ChallengeRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.UserRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.session.AppSessionManager
import com.selnera.core.session.UserSessionManager
import com.selnera.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * MainViewModel as the app builds it, on Room and the repositories, against the server stand-in
 * on this machine. The book has seven chapters: 1 gives 10 coins and badge_reader, 3 gives 20
 * coins and badge_explorer.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var server: AppServer
    private lateinit var db: SelneraDb
    private lateinit var prefs: SharedPreferences
    private lateinit var gson: Gson
    private lateinit var webservice: AppWebservice
    private lateinit var users: UserRepository
    private val executors = AppExecutors()
    private val helpers = Helpers()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppServer(0)
        System.setProperty("selnera.api.url", server.apiUrl())
        val module = NetworkModule()
        gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
        webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
        db = Room.inMemoryDatabaseBuilder(app, SelneraDb::class.java).allowMainThreadQueries().build()
        prefs = app.getSharedPreferences("main", Context.MODE_PRIVATE)
        users = UserRepository(app, gson, executors, prefs, webservice, db.userDao(), helpers)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
        System.clearProperty("selnera.api.url")
    }

    /** The view model with the book loaded and its current chapter (from the stored stats) shown. */
    private fun viewModel(): MainViewModel {
        val viewModel = MainViewModel(app, gson,
                BookRepository(executors, gson, db.bookDao(), db.chapterDao()),
                ContentRepository(executors, prefs, db.contentListDao(), db.contentFileDao(), webservice),
                TrackingRepository(executors, prefs, webservice, helpers),
                users,
                ChallengeRepository(executors, webservice, helpers),
                prefs, webservice, AppSessionManager(prefs), UserSessionManager(prefs), helpers,
                BillingManager(app), LocalBroadcastManager.getInstance(app))
        viewModel.chapterListData.observeForever { }
        viewModel.chapterData.observeForever { }
        idleUntil {
            viewModel.chapterListData.value?.data?.size == 7 &&
                    viewModel.chapterData.value?.data?.number == viewModel.getUserStats().currentChapter &&
                    viewModel.contentResourceData.value?.status == Status.SUCCESS
        }
        return viewModel
    }

    private fun storeStats(stats: UserStats) {
        prefs.edit().putString("com.selnera.core.USER_STATS", gson.toJson(stats)).commit()
    }

    private fun signUp() {
        val registered = users.register("Ann", "Lee", "ann", "secret", "ann@mail.example", true).await { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, registered.status)
    }

    private fun serverProgress(): UserProgress =
            users.login("ann", "secret").await { it.status != Status.LOADING }.data!!.progress

    private fun MainViewModel.moveToNextChapterAndWait(): UserStats {
        val before = getUserStats()
        moveToNextChapter()
        idleUntil { userStatsData.value !== before }
        return getUserStats()
    }

    @Test
    fun finishingTheFurthestChapterSignedInAwardsCoinsAndBadgeAndCheckpointsThem() {
        signUp()
        val viewModel = viewModel()

        val stats = viewModel.moveToNextChapterAndWait()

        assertEquals(2, stats.currentChapter)
        assertEquals(2, stats.furthestChapter)
        assertEquals(10, stats.coinCount)
        assertEquals("badge_reader", stats.latestBadge)
        idleUntil { viewModel.chapterData.value?.data?.number == 2 }
        idleUntil {
            val progress = serverProgress()
            progress.highestChapter == 2 && progress.soft == 10 && progress.decodedBadgeList == "badge_reader"
        }
    }

    @Test
    fun movingOnBelowTheFurthestChapterOrAnonymouslyOrAtTheEnd() {
        storeStats(UserStats(currentChapter = 1, furthestChapter = 3, coinCount = 5))
        val viewModel = viewModel()

        // Below the furthest chapter: the reader only moves on.
        var stats = viewModel.moveToNextChapterAndWait()
        assertEquals(2, stats.currentChapter)
        assertEquals(3, stats.furthestChapter)
        assertEquals(5, stats.coinCount)
        assertEquals("", stats.latestBadge)

        // At the furthest chapter with no user: chapter 3's coins and badge, tracked anonymously.
        viewModel.setCurrentChapter(3)
        idleUntil { viewModel.chapterData.value?.data?.number == 3 }
        stats = viewModel.moveToNextChapterAndWait()
        assertEquals(4, stats.currentChapter)
        assertEquals(4, stats.furthestChapter)
        assertEquals(25, stats.coinCount)
        assertEquals("badge_explorer", stats.latestBadge)
        idleUntil { prefs.getString(TrackingRepository.ANON_DEVICE_UUID, null) != null }

        // The last chapter has no next one.
        viewModel.setCurrentChapter(7)
        idleUntil { viewModel.chapterData.value?.data?.number == 7 }
        viewModel.moveToNextChapter()
        idleUntil { true }
        assertEquals(7, viewModel.getUserStats().currentChapter)
        assertEquals(4, viewModel.getUserStats().furthestChapter)
    }

    @Test
    fun tocAndCameraUnlockFromStoredFlagsAndFromTheUser() {
        val viewModel = viewModel()
        // The camera unlocks as soon as the view model starts; the contents wait for chapter 4.
        assertEquals(true, viewModel.cameraUnlockedData.value)
        assertEquals(false, viewModel.tocUnlockedData.value)

        viewModel.unlockToc()
        idleUntil { viewModel.tocUnlockedData.value == true }
    }

    private fun storeItem(viewModel: MainViewModel, contentId: String): StoreItem =
            viewModel.contentResourceData.value!!.data!!.storeData.characters
                    .flatMap { it.values.flatten() }.first { it.contentId == contentId }

    @Test
    fun purchasesSpendCurrencyThatTheServerChecks() {
        signUp()
        val viewModel = viewModel()

        // 120 coins and 3 zurcon, agreed with the server.
        val adjusted = viewModel.adjustCurrency(120, 3).await { true }
        assertNotNull(adjusted)
        idleUntil { viewModel.getUserStats().coinCount == 120 && viewModel.getUserStats().zurconCount == 3 }

        // A coin-priced card: 100 coins spent, then the purchase is recorded.
        val card = viewModel.purchase(storeItem(viewModel, "sadee_card")).await { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, card.status)
        assertEquals(20, viewModel.getUserStats().coinCount)

        // Coins bought with zurcon: 2 zurcon spent, 500 coins added, nothing to record.
        val coins = viewModel.purchase(storeItem(viewModel, "coins_heap")).await { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, coins.status)
        assertEquals(520, viewModel.getUserStats().coinCount)
        assertEquals(1, viewModel.getUserStats().zurconCount)

        // Too few zurcon for a card: the balance floors at zero and the server refuses the purchase.
        val refused = viewModel.purchase(storeItem(viewModel, "orin_card")).await { it.status != Status.LOADING }
        assertEquals(Status.ERROR, refused.status)

        idleUntil { users.login("ann", "secret").await { it.status != Status.LOADING }.data!!.content.map { it.contentId } == listOf("sadee_card") }
    }

    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            idleUntil { last?.let(done) == true }
            return last!!
        } finally {
            removeObserver(observer)
        }
    }
}
