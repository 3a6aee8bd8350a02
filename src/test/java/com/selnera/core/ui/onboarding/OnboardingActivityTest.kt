/*
 * Drives OnboardingActivity under Robolectric through its start-up paths: a server that cannot be
 * reached and a retry, the beta-key gate, content preparation through the job scheduler to the
 * main screen, and the onboarding video that plays only once. launch writes ONBOARDING_SEEN into
 * the default preferences, builds the activity, and records its controller so a test can recreate
 * or destroy it. setUp calls forgetEnqueuers, makes the install-service action unbindable, and has
 * ShadowMediaPlayer report a 4000 ms length for every video, which j3 cuts to 50 ms. Waits go
 * through idleUntil or idleLongUntil, and click presses a dialog button and then idles the main
 * looper.
 */
package com.selnera.core.ui.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.app.job.JobScheduler
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.selnera.core.R
import com.selnera.core.TestServer
import com.selnera.core.forgetEnqueuers
import com.selnera.core.model.ContentFile
import com.selnera.core.runQueuedWork
import com.selnera.core.media.MediaFragment
import com.selnera.core.repository.idleUntil
import com.selnera.core.service.FileDownloadService
import com.selnera.server.AppServer
import java.net.ServerSocket
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The launcher as the app starts it, against the server stand-in, which asks for a beta key and
 * refuses every one.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    /**
     * The server is started once before the first test in the class and stopped after the last
     * one.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() = TestServer.start()
        @JvmStatic @AfterClass fun stopServer() = TestServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        forgetEnqueuers()
        // This host has no Play Store for ARCore's availability check to bind to.
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        // The length the player reads from each video.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
    }

    /**
     * JUnit builds a new test instance for every test method, so this list starts empty in each
     * test.
     */
    private val launched = mutableListOf<ActivityController<OnboardingActivity>>()

    private fun launch(onboardingSeen: Boolean = true): OnboardingActivity {
        prefs.edit().putBoolean("com.selnera.core.ONBOARDING_SEEN", onboardingSeen).commit()
        return Robolectric.buildActivity(OnboardingActivity::class.java).setup().also { launched += it }.get()
    }

    /**
     * Returns the first fragment of type T among the activity's top-level fragments, or null if
     * there is none. Child fragments are not searched, which is why j1 and j4 read
     * LoadingFragment's childFragmentManager themselves.
     */
    private inline fun <reified T : Fragment> OnboardingActivity.find(): T? =
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    // Downloads and Room's change notices run on their own threads: a busy machine gets 30 s.
    private fun idleLongUntil(condition: () -> Boolean) {
        // Tries idleUntil up to twice and returns at the first success. The third call is not
        // wrapped, so its failure is the one the test reports.
        repeat(2) { if (runCatching { idleUntil(condition) }.isSuccess) return }
        idleUntil(condition)
    }

    /**
     * which is a DialogInterface button constant, such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private fun DialogFragment.click(which: Int) {
        (dialog as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j1_startUpCheck() {
        // A server that can't be reached: nothing listens on the port.
        val port = ServerSocket(0).use { it.localPort }
        // The old URL is saved here and written back in the finally block, so later tests reach
        // the class's server again.
        val apiUrl = System.getProperty("selnera.api.url")
        System.setProperty("selnera.api.url", "http://127.0.0.1:$port/api/")
        try {
            val activity = launch()
            val splash = "android.resource://${app.packageName}/raw/splashy"
            assertEquals(splash, activity.find<MediaFragment>()!!.currentTag())
            val quotes = app.resources.getStringArray(R.array.onboarding_quotes)
            val quote = activity.findViewById<TextView>(R.id.quotes_txt)
            val first = quote.text.toString()
            assertTrue(first in quotes)
            // Advancing 4.5 s is expected to change the quote at least once, to another entry from
            // the same array.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
            assertTrue(quote.text.toString() in quotes)
            assertNotEquals(first, quote.text.toString())

            idleUntil { activity.find<PreparingLaunchDialogFragment>()?.dialog?.isShowing == true }
            // Retry asks again, and now the server answers.
            val server = AppServer(port)
            try {
                activity.find<PreparingLaunchDialogFragment>()!!.click(DialogInterface.BUTTON_POSITIVE)
                idleUntil { activity.find<BetaKeyFragment>() != null }
                // Turned, the launcher goes on with the same splash video.
                val turned = launched.last().recreate().get()
                shadowOf(Looper.getMainLooper()).idle()
                // After the recreate, the rebuilt MediaFragment is still playing the splash video.
                assertEquals(splash, turned.find<MediaFragment>()!!.currentTag())
            } finally {
                server.stop()
            }

            // The temporary server is stopped by now, so this launcher also ends up at the retry
            // dialog.
            val next = launch()
            idleUntil { next.find<PreparingLaunchDialogFragment>()?.dialog?.isShowing == true }
            next.find<PreparingLaunchDialogFragment>()!!.click(DialogInterface.BUTTON_NEGATIVE)
            assertTrue(next.isFinishing)
            // The negative button finishes the launcher with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(next).resultCode)
            // ONBOARDING_SEEN keeps the onboarding video away.
            assertTrue(next.find<LoadingFragment>()!!.childFragmentManager.fragments.isEmpty())

            // Closed, the launchers leave nothing behind: their quote cycles end with them.
            launched.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
            assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
        } finally {
            System.setProperty("selnera.api.url", apiUrl)
        }
    }

    @Test
    fun j2_betaKeyGate() {
        val activity = launch()
        idleUntil { activity.find<BetaKeyFragment>()?.view != null }
        val edit = activity.findViewById<EditText>(R.id.beta_key_edit)
        val submit = activity.findViewById<Button>(R.id.submit_button)
        // Submit stays disabled while the field is empty. Typed text is turned to upper case, and
        // any text enables the button.
        assertFalse(submit.isEnabled)
        edit.setText("sel-42")
        assertEquals("SEL-42", edit.text.toString())
        assertTrue(submit.isEnabled)

        submit.performClick()
        idleUntil { activity.find<InvalidBetaKeyDialogFragment>()?.dialog?.isShowing == true }
        activity.find<InvalidBetaKeyDialogFragment>()!!.click(DialogInterface.BUTTON_POSITIVE)
        // Dismissing the refusal returns the state to BETA_KEY_REQUIRED alone, and the key form
        // stays on screen.
        assertEquals(setOf(OnboardingState.BETA_KEY_REQUIRED), activity.find<LoadingFragment>()!!.onboardingViewModel.onboardingState.value)
        assertTrue(activity.find<BetaKeyFragment>()!!.isAdded)
    }

    @Test
    fun j3_contentPreparation() {
        // Every video now lasts 50 ms, so the warp speed video ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        val activity = launch()
        idleUntil { activity.find<BetaKeyFragment>() != null }

        // Behind the gate: the preparation starts as an accepted key would start it.
        activity.find<LoadingFragment>()!!.onboardingViewModel.prepareContent()
        val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Waits for job 1000 to be pending, then checks that the gate is gone and the loading
        // image shows its first fill.
        idleLongUntil { shadowOf(jobScheduler).getPendingJob(1000) != null }
        assertTrue(activity.find<BetaKeyFragment>() == null)
        val loadingImg = activity.findViewById<ImageView>(R.id.loading_img)
        assertEquals(R.drawable.loading_fill2, shadowOf(loadingImg.drawable).createdFromResId)

        // The platform runs the enqueued work: the files that the stored list marks as not downloaded.
        val files = runQueuedWork(1000).single().getParcelableArrayListExtra<ContentFile>(FileDownloadService.EXTRA_FILES_TO_DOWNLOAD)!!
        assertTrue(files.isNotEmpty())
        idleLongUntil { activity.find<MediaFragment>()!!.currentTag()?.endsWith("/warpspeed.mp4") == true }
        // When the downloads finish, the progress text reads "n/n" and the image shows its last
        // fill.
        assertEquals("${files.size}/${files.size}", activity.findViewById<TextView>(R.id.progress_txt).text.toString())
        assertEquals(R.drawable.loading_fill10, shadowOf(loadingImg.drawable).createdFromResId)

        // At the end of the warp speed video the main screen opens.
        var started: Intent? = null
        // Advances the clock 20 ms per pass until an activity is started. The intent is kept
        // because nextStartedActivity removes it from the queue.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(activity).nextStartedActivity?.also { started = it } != null
        }
        assertEquals("com.selnera.core.intent.action.SELNERA_MAIN", started!!.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j4_onboardingVideo() {
        val activity = launch(onboardingSeen = false)
        idleUntil { activity.find<BetaKeyFragment>() != null }
        // On a first launch, LoadingFragment holds only the onboarding video, and the video flag
        // is stored right away.
        assertTrue(activity.find<LoadingFragment>()!!.childFragmentManager.fragments.single() is OnboardingVideoFragment)
        assertTrue(prefs.getBoolean("com.selnera.core.ONBOARDING_VIDEO_SEEN", false))

        // The flag keeps the video from opening a second time.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleUntil { again.find<BetaKeyFragment>() != null }
        assertTrue(again.find<LoadingFragment>()!!.childFragmentManager.fragments.isEmpty())
    }
}
