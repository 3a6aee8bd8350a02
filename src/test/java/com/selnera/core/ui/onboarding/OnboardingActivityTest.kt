package com.selnera.core.ui.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.job.JobScheduler
import android.os.Looper
import android.widget.ImageView
import java.time.Duration
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.example.igistnetworkhelper.Helpers
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.ar.core.ArCoreApk
import com.selnera.core.AppExecutors
import com.selnera.core.R
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.ar.ArManager
import com.selnera.core.db.SelneraDb
import com.selnera.core.di.NetworkModule
import com.selnera.core.media.MediaFragment
import com.selnera.core.repository.ApiRepository
import com.selnera.core.repository.BetaKeyRepository
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.service.FileDownloadService
import com.selnera.core.model.ContentFile
import com.selnera.server.AppServer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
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
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The launcher against the server stand-in: the loading screen, the key prompt, refused keys and
 * the start-up error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingActivityTest.App::class)
class OnboardingActivityTest {

    // Injects the onboarding screens with what the app's component gives them.
    class App : Application(), HasAndroidInjector {
        lateinit var viewModelFactory: ViewModelProvider.Factory
        lateinit var db: SelneraDb
        val prefs: android.content.SharedPreferences by lazy { getSharedPreferences("onboarding", Context.MODE_PRIVATE) }

        @Suppress("DEPRECATION")
        override fun onCreate() {
            super.onCreate()
            FacebookSdk.sdkInitialize(this)
        }

        override fun androidInjector() = AndroidInjector<Any> {
            if (it is FileDownloadService) {
                it.contentFileDao = db.contentFileDao()
                it.localBroadcastManager = LocalBroadcastManager.getInstance(this)
                return@AndroidInjector
            }
            val activity = it as OnboardingActivity
            activity.arManager = ArManager(this, ArCoreApk.getInstance())
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(mapOf(
                    LoadingFragment::class.java to injector<LoadingFragment> { fragment ->
                        fragment.viewModelFactory = viewModelFactory
                        fragment.sharedPreferences = prefs
                    },
                    BetaKeyFragment::class.java to injector<BetaKeyFragment> { },
                    OnboardingVideoFragment::class.java to injector<OnboardingVideoFragment> { fragment ->
                        fragment.appEventsLogger = AppEventsLogger.newLogger(this)
                    }), emptyMap())
        }

        private fun <T> injector(inject: (T) -> Unit): Provider<AndroidInjector.Factory<*>> =
                Provider { AndroidInjector.Factory<T> { AndroidInjector { instance -> inject(instance) } } }
    }

    private lateinit var server: AppServer
    private lateinit var contentRepository: ContentRepository
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        server = AppServer(0)
        System.setProperty("selnera.api.url", server.apiUrl())
        System.setProperty("selnera.files.url", server.filesUrl())
        val module = NetworkModule()
        val gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
        val webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
        val db = Room.inMemoryDatabaseBuilder(app, SelneraDb::class.java).allowMainThreadQueries().build()
        app.db = db
        val executors = AppExecutors()
        contentRepository = ContentRepository(executors, app.prefs, db.contentListDao(), db.contentFileDao(), webservice)
        app.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OnboardingViewModel(app,
                    LocalBroadcastManager.getInstance(app), TrackingRepository(executors, app.prefs, webservice, Helpers()),
                    ApiRepository(executors, app.prefs, webservice), BetaKeyRepository(executors, app.prefs, webservice),
                    contentRepository,
                    BookRepository(executors, gson, db.bookDao(), db.chapterDao())) as T
        }
    }

    @After
    fun tearDown() {
        server.stop()
        app.db.close()
        System.clearProperty("selnera.api.url")
        System.clearProperty("selnera.files.url")
    }

    private inline fun <reified T : Fragment> OnboardingActivity.find(): T? =
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    // Downloads and Room's notifications run on their own threads: a busy machine gets 30 s.
    private fun idleLongUntil(condition: () -> Boolean) {
        repeat(2) { if (runCatching { idleUntil(condition) }.isSuccess) return }
        idleUntil(condition)
    }

    private fun DialogFragment.click(which: Int) {
        (dialog as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLoadingScreenAsksForAKeyAndShowsTheRefusal() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleUntil { activity.find<BetaKeyFragment>()?.view != null }

        // The splash video plays behind a quote.
        assertEquals("android.resource://${activity.packageName}/raw/splashy", activity.find<MediaFragment>()!!.currentTag())
        val quote = activity.findViewById<TextView>(R.id.quotes_txt).text.toString()
        assertTrue(quote in activity.resources.getStringArray(R.array.onboarding_quotes))
        // The onboarding video opens once, over the loading screen.
        val loading = activity.find<LoadingFragment>()!!
        assertTrue(loading.childFragmentManager.fragments.single() is OnboardingVideoFragment)
        assertTrue(app.prefs.getBoolean("com.selnera.core.ONBOARDING_VIDEO_SEEN", false))

        activity.findViewById<EditText>(R.id.beta_key_edit).setText("sel-42")
        activity.findViewById<Button>(R.id.submit_button).performClick()
        idleUntil { activity.find<InvalidBetaKeyDialogFragment>()?.dialog?.isShowing == true }

        activity.find<InvalidBetaKeyDialogFragment>()!!.click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(setOf(OnboardingState.BETA_KEY_REQUIRED), loading.onboardingViewModel.onboardingState.value)
        assertTrue(activity.find<BetaKeyFragment>()!!.isAdded)

        // The flag keeps the video from opening a second time.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleUntil { again.find<BetaKeyFragment>() != null }
        assertTrue(again.find<LoadingFragment>()!!.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun anUnreachableServerOffersRetryAndQuit() {
        app.prefs.edit().putBoolean("com.selnera.core.ONBOARDING_SEEN", true).commit()
        val port = java.net.URI(server.apiUrl()).port
        server.stop()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleUntil { activity.find<PreparingLaunchDialogFragment>()?.dialog?.isShowing == true }

        server = AppServer(port)
        activity.find<PreparingLaunchDialogFragment>()!!.click(DialogInterface.BUTTON_POSITIVE)
        idleUntil { activity.find<BetaKeyFragment>() != null }

        server.stop()
        val next = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleUntil { next.find<PreparingLaunchDialogFragment>()?.dialog?.isShowing == true }
        next.find<PreparingLaunchDialogFragment>()!!.click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(next.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(next).resultCode)
        assertTrue(next.find<LoadingFragment>()!!.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun contentPreparationBehindTheGateEndsOnTheMainScreen() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        var started: Intent? = null
        app.prefs.edit().putBoolean("com.selnera.core.ONBOARDING_SEEN", true).commit()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleUntil { activity.find<BetaKeyFragment>() != null }

        // Behind the gate: the preparation is started as an accepted key would start it.
        activity.find<LoadingFragment>()!!.onboardingViewModel.prepareContent()
        val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        idleLongUntil { shadowOf(jobScheduler).getPendingJob(1000) != null }
        assertTrue(activity.find<BetaKeyFragment>() == null)
        val loadingImg = activity.findViewById<ImageView>(R.id.loading_img)
        assertEquals(R.drawable.loading_fill2, shadowOf(loadingImg.drawable).createdFromResId)

        // The platform runs the enqueued work: the files that the stored list marks as not downloaded.
        var files: List<ContentFile>? = null
        contentRepository.getFilesToDownload(4).observeForever { files = it }
        idleUntil { files != null }
        val work = Intent()
                .putParcelableArrayListExtra(FileDownloadService.EXTRA_FILES_TO_DOWNLOAD, ArrayList(files!!))
                .putExtra(FileDownloadService.EXTRA_VERSION, 4)
        FileDownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                .invoke(Robolectric.buildService(FileDownloadService::class.java).create().get(), work)
        idleLongUntil { activity.find<MediaFragment>()!!.currentTag()?.endsWith("/warpspeed.mp4") == true }
        assertEquals("${files!!.size}/${files!!.size}", activity.findViewById<TextView>(R.id.progress_txt).text.toString())
        assertEquals(R.drawable.loading_fill10, shadowOf(loadingImg.drawable).createdFromResId)

        // At the end of the warp speed video the main screen opens.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(activity).nextStartedActivity?.also { started = it } != null
        }
        assertEquals("com.selnera.core.intent.action.SELNERA_MAIN", started!!.action)
        assertTrue(activity.isFinishing)
    }
}
