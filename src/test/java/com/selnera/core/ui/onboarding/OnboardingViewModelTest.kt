package com.selnera.core.ui.onboarding

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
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
import com.selnera.core.model.ContentFile
import com.selnera.core.model.InvalidBetaKey
import com.selnera.core.repository.ApiRepository
import com.selnera.core.repository.BetaKeyRepository
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.service.FileDownloadService
import com.selnera.core.ui.onboarding.OnboardingState.BETA_KEY_ERROR
import com.selnera.core.ui.onboarding.OnboardingState.BETA_KEY_INVALID
import com.selnera.core.ui.onboarding.OnboardingState.BETA_KEY_REQUIRED
import com.selnera.core.ui.onboarding.OnboardingState.CONTENT_READY
import com.selnera.core.ui.onboarding.OnboardingState.GENERAL_ERROR
import com.selnera.server.AppServer
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding steps as the view model runs them on the app's repositories, against the server
 * stand-in, which asks for a beta key and refuses every one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingViewModelTest.App::class)
class OnboardingViewModelTest {

    // Injects the download service as the app does.
    class App : Application(), HasAndroidInjector {
        lateinit var db: SelneraDb

        override fun androidInjector() = AndroidInjector<Any> {
            (it as FileDownloadService).contentFileDao = db.contentFileDao()
            it.localBroadcastManager = LocalBroadcastManager.getInstance(this)
        }
    }

    private lateinit var server: AppServer
    private lateinit var webservice: AppWebservice
    private lateinit var contentRepository: ContentRepository
    private lateinit var bookRepository: BookRepository
    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val executors = AppExecutors()
    private val states = mutableListOf<Set<OnboardingState>>()

    @Before
    fun setUp() {
        server = AppServer(0)
        System.setProperty("selnera.api.url", server.apiUrl())
        System.setProperty("selnera.files.url", server.filesUrl())
        val module = NetworkModule()
        val gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
        webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
        app.db = Room.inMemoryDatabaseBuilder(app, SelneraDb::class.java).allowMainThreadQueries().build()
        contentRepository = ContentRepository(executors, prefs, app.db.contentListDao(), app.db.contentFileDao(), webservice)
        bookRepository = BookRepository(executors, gson, app.db.bookDao(), app.db.chapterDao())
    }

    @After
    fun tearDown() {
        server.stop()
        app.db.close()
        System.clearProperty("selnera.api.url")
        System.clearProperty("selnera.files.url")
    }

    private fun viewModel() = OnboardingViewModel(app, LocalBroadcastManager.getInstance(app),
            TrackingRepository(executors, prefs, webservice, Helpers()), ApiRepository(executors, prefs, webservice),
            BetaKeyRepository(executors, prefs, webservice), contentRepository, bookRepository).apply {
        onboardingState.observeForever { states += it }
    }

    private val current get() = states.last()

    @Test
    fun theKeyPromptComesUpAndEveryKeyIsRefused() {
        val viewModel = viewModel()
        idleUntil { current == setOf(BETA_KEY_REQUIRED) }

        viewModel.submitBetaKey("SELNERA-2026")
        idleUntil { BETA_KEY_INVALID in current }
        assertEquals(setOf(BETA_KEY_REQUIRED, BETA_KEY_INVALID), current)
        assertTrue(viewModel.betaKey is InvalidBetaKey)

        viewModel.notifyInvalidBetaKeyAcknowledged()
        assertEquals(setOf(BETA_KEY_REQUIRED), current)
        assertEquals(-1, viewModel.onboardingProgress.value)
    }

    @Test
    fun anUnreachableServerGivesErrorsThatRetriesClear() {
        val port = URI(server.apiUrl()).port
        server.stop()
        val viewModel = viewModel()
        idleUntil { current == setOf(GENERAL_ERROR) }

        server = AppServer(port)
        viewModel.notifyGeneralErrorAcknowledged()
        viewModel.refreshApi()
        idleUntil { current == setOf(BETA_KEY_REQUIRED) }

        // A key that doesn't reach the server is kept, value and all, for the dialog's retry.
        server.stop()
        viewModel.submitBetaKey("ABC-123")
        idleUntil { BETA_KEY_ERROR in current }
        assertTrue(viewModel.betaKey is InvalidBetaKey)
        assertEquals("ABC-123", viewModel.betaKey!!.value)

        server = AppServer(port)
        viewModel.submitBetaKey(viewModel.betaKey!!.value)
        idleUntil { BETA_KEY_INVALID in current }
        assertEquals(setOf(BETA_KEY_REQUIRED, BETA_KEY_INVALID), current)
    }

    @Test
    fun contentPreparationBehindTheGateFetchesTheListTheBookAndTheFiles() {
        val viewModel = viewModel()
        idleUntil { BETA_KEY_REQUIRED in current }

        viewModel.prepareContent()
        val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        idleUntil { shadowOf(jobScheduler).getPendingJob(1000) != null }
        assertEquals(20, viewModel.onboardingProgress.value)

        // The platform runs the enqueued work: the files that the stored list marks as not downloaded.
        var files: List<ContentFile>? = null
        contentRepository.getFilesToDownload(4).observeForever { files = it }
        idleUntil { files != null }
        val work = Intent()
                .putParcelableArrayListExtra(FileDownloadService.EXTRA_FILES_TO_DOWNLOAD, ArrayList(files!!))
                .putExtra(FileDownloadService.EXTRA_VERSION, 4)
        FileDownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                .invoke(Robolectric.buildService(FileDownloadService::class.java).create().get(), work)
        idleUntil { CONTENT_READY in current }

        assertEquals(setOf(CONTENT_READY), current)
        assertEquals(100, viewModel.onboardingProgress.value)
        assertEquals(Pair(files!!.size, files!!.size), viewModel.fileDownloadData.value)
        assertTrue(File(app.filesDir, "app-files/sputniks/warpspeed.mp4").isFile)
    }
}
