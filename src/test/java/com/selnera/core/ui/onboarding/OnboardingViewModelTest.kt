/*
 * Builds OnboardingViewModel on the app's real repositories, wired the way NetworkModule wires
 * them. Each test gets its own AppServer on a free port, an in-memory Room database, and a
 * separate "test" preferences file. Every state set the view model emits is appended to states,
 * and current is the latest one. The single test stops the server before a key is submitted, then
 * starts it again on the same port and submits the kept key once more.
 */
package com.selnera.core.ui.onboarding

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.example.igistnetworkhelper.Helpers
import com.selnera.core.AppExecutors
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.db.SelneraDb
import com.selnera.core.di.NetworkModule
import com.selnera.core.model.InvalidBetaKey
import com.selnera.core.repository.ApiRepository
import com.selnera.core.repository.BetaKeyRepository
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.ui.onboarding.OnboardingState.BETA_KEY_ERROR
import com.selnera.core.ui.onboarding.OnboardingState.BETA_KEY_INVALID
import com.selnera.core.ui.onboarding.OnboardingState.BETA_KEY_REQUIRED
import com.selnera.server.AppServer
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The beta-key error path of the view model on the app's repositories, against the server stand-in, which asks
 * for a beta key and refuses every one.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    private lateinit var server: AppServer
    private lateinit var webservice: AppWebservice
    private lateinit var contentRepository: ContentRepository
    private lateinit var bookRepository: BookRepository
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: SelneraDb
    private val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val executors = AppExecutors()
    private val states = mutableListOf<Set<OnboardingState>>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and selnera.api.url is pointed at it before any
        // network object is built.
        server = AppServer(0)
        System.setProperty("selnera.api.url", server.apiUrl())
        val module = NetworkModule()
        val gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
        webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
        // allowMainThreadQueries lets Room run queries on the thread that runs the test.
        db = Room.inMemoryDatabaseBuilder(app, SelneraDb::class.java).allowMainThreadQueries().build()
        contentRepository = ContentRepository(executors, prefs, db.contentListDao(), db.contentFileDao(), webservice)
        bookRepository = BookRepository(executors, gson, db.bookDao(), db.chapterDao())
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
        // Clearing the property keeps a stopped server's URL from reaching the next test.
        System.clearProperty("selnera.api.url")
    }

    private fun viewModel() = OnboardingViewModel(app, LocalBroadcastManager.getInstance(app),
            TrackingRepository(executors, prefs, webservice, Helpers()), ApiRepository(executors, prefs, webservice),
            BetaKeyRepository(executors, prefs, webservice), contentRepository, bookRepository).apply {
        // observeForever needs no lifecycle owner, so each emitted set is recorded as soon as it
        // is set.
        onboardingState.observeForever { states += it }
    }

    /**
     * Calling last() on an empty list throws, so current is usable only after the first state has
     * arrived.
     */
    private val current get() = states.last()

    @Test
    fun aKeyThatDoesNotReachTheServerIsKeptForTheRetry() {
        // The port is read before the server stops, so the replacement server can open on the same
        // address.
        val port = URI(server.apiUrl()).port
        val viewModel = viewModel()
        idleUntil { current == setOf(BETA_KEY_REQUIRED) }

        server.stop()
        viewModel.submitBetaKey("ABC-123")
        idleUntil { BETA_KEY_ERROR in current }
        // A key that never reached the server is kept as an InvalidBetaKey with the text it was
        // submitted with.
        assertTrue(viewModel.betaKey is InvalidBetaKey)
        assertEquals("ABC-123", viewModel.betaKey!!.value)

        // The retry sends it again; the server's refusal replaces the error.
        server = AppServer(port)
        viewModel.submitBetaKey(viewModel.betaKey!!.value)
        idleUntil { BETA_KEY_INVALID in current }
        // The refusal replaces the error, leaving BETA_KEY_REQUIRED together with
        // BETA_KEY_INVALID.
        assertEquals(setOf(BETA_KEY_REQUIRED, BETA_KEY_INVALID), current)
    }
}
