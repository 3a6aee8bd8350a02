/*
 * Drives the main screen under Robolectric against a TestServer that is started once per class,
 * covering reading, finishing a chapter, moving between chapters, the chapter's sputnik, the
 * bottom bar and the sign-up prompt. launchMain writes Gson-serialized UserStats and the
 * onboarding flag into the default shared preferences and copies the chapter images into the app's
 * chapter image directory. It then builds MainActivity with the SELNERA_MAIN intent, records its
 * controller in launched, and waits until the title shows the stored chapter. closeMains runs
 * after every test and closes each recorded controller, and tests reach the shared MainViewModel
 * through the mainViewModel extension.
 */
package com.selnera.core.ui.main

import android.content.Intent
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selnera.core.R
import com.selnera.core.TestServer
import com.selnera.core.animation.RewardAnimationView
import com.selnera.core.getChapterImageDir
import com.selnera.core.model.UserStats
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.ui.camera.CameraActivity
import com.selnera.core.ui.content.OnboardingDialogFragment
import com.selnera.core.ui.content.ReaderFragment
import com.selnera.core.widget.SeekBarEx
import com.selnera.core.widget.StateAwareButton
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Holds the controller of each screen launchMain built, in launch order, and tests call
 * launched.last() to recreate the newest one. It is declared at file level, so it outlives a
 * single test instance, which is why closeMains has to empty it after each test.
 */
private val launched = mutableListOf<ActivityController<MainActivity>>()

/** Closes the main screens that a test started, so that no late notice of their data reaches the next test. */
fun closeMains() = launched.onEach { it.close() }.clear()

/** Starts the main screen as the content preparation does, with the given stats stored as the app stores them. */
fun launchMain(stats: UserStats = UserStats(), onboardingSeen: Boolean = true): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // commit() writes synchronously, unlike apply(), so both values are stored before the activity
    // is built and reads them.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("com.selnera.core.USER_STATS", Gson().toJson(stats))
        .putBoolean("com.selnera.core.ONBOARDING_SEEN", onboardingSeen).commit()
    // The chapter images, as the file download service leaves them.
    File(app.getChapterImageDir()).mkdirs()
    // The relative path resolves against the test process's working directory, and listFiles()!!
    // throws if that folder is absent. Copying with overwrite set to true lets a second launchMain
    // in the same test, as in j9, copy over files that are already there.
    File("stubs/server/data/files/chapters").listFiles()!!.forEach { it.copyTo(File(app.getChapterImageDir(), it.name), true) }
    // Robolectric makes any bindService call for this action fail instead of finding a service.
    shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
    // setup() takes the activity through create, start and resume. The controller is added to
    // launched before get(), so closeMains and recreate() can reach it.
    val activity = Robolectric.buildActivity(MainActivity::class.java, Intent("com.selnera.core.intent.action.SELNERA_MAIN")).setup().also { launched += it }.get()
    val title = activity.findViewById<TextView>(R.id.chapter_title_text)
    // The colon keeps the wait exact: with currentChapter = 1 it matches "Chapter 1: …" but not a
    // title that starts "Chapter 12".
    idleUntil { title.text.startsWith("Chapter ${stats.currentChapter}:") }
    return activity
}

/** The view model the activity's fragments share. */
val MainActivity.mainViewModel: MainViewModel get() = ViewModelProvider(this).get(MainViewModel::class.java)

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // The server is started once before the first test in the class and stopped after the last
    // one.
    companion object {
        @JvmStatic @BeforeClass fun startServer() = TestServer.start()
        @JvmStatic @AfterClass fun stopServer() = TestServer.stop()
    }

    // Closes every screen that launchMain opened during the test.
    @After fun close() = closeMains()

    private fun MainActivity.title() = findViewById<TextView>(R.id.chapter_title_text).text.toString()

    @Test
    fun j5_readChapter() {
        // onboardingSeen = false makes the overlay appear, and the counts 42 and 3 should show up
        // unchanged in coin_text and hard_text.
        val activity = launchMain(UserStats(coinCount = 42, zurconCount = 3, initialBadgeList = "badge_reader"), onboardingSeen = false)

        assertEquals("Chapter 1: The Letter", activity.title())
        assertTrue(activity.findViewById<TextView>(R.id.chapter_text).text.startsWith("Mira found a letter"))
        assertNotNull(activity.findViewById<android.widget.ImageView>(R.id.chapter_image).drawable)
        assertEquals("42", activity.findViewById<TextView>(R.id.coin_text).text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.hard_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.badge_btn).visibility)

        // The first time, the overlay walks through the screen in two steps, then is not shown again.
        val overlay = activity.supportFragmentManager.findFragmentByTag(OnboardingDialogFragment.FRAGMENT_TAG)!!
        // A tap on the overlay's background moves it to its next step, and idling the main looper
        // runs the work that the tap posted.
        val background = overlay.requireView().findViewById<View>(R.id.background)
        background.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Turned, the screen shows the second step where it was.
        val shown = overlay.requireView().findViewById<View>(R.id.sadee_img).translationX
        // recreate() destroys the activity and rebuilds it the way a rotation does. The overlay
        // comes back through its tag, and shown was read from the old view before that view was
        // thrown away.
        val restored = launched.last().recreate().get().supportFragmentManager.findFragmentByTag(OnboardingDialogFragment.FRAGMENT_TAG)!!
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // shown > 0 proves the second step moved the image, and the equality that follows proves
        // the rebuilt overlay put the image back where it was instead of starting over.
        assertTrue(shown > 0f)
        assertEquals(shown, restored.requireView().findViewById<View>(R.id.sadee_img).translationX)
        restored.requireView().findViewById<View>(R.id.background).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The second tap, on the restored overlay, ends the walkthrough, and only then is
        // ONBOARDING_SEEN expected to be true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("com.selnera.core.ONBOARDING_SEEN", false))
    }

    @Test
    fun j6_finishChapter() {
        // Declared with var because the recreate below replaces the activity.
        var activity = launchMain()
        activity.findViewById<View>(R.id.next_chapter_button).performClick()
        // Runs the pending fragment transaction now, so reward_layout is attached before
        // findViewById looks for it.
        activity.readerFragment!!.parentFragmentManager.executePendingTransactions()
        val reward = activity.findViewById<View>(R.id.reward_layout)
        assertNotNull(reward)
        val rewardScreen = activity.findViewById<android.view.ViewGroup>(R.id.reward_frame).getChildAt(0)

        // The coins count up and the badge shows, whatever a tap on the way; a tap then moves on, once.
        rewardScreen.performClick()
        // Moves the looper clock forward 4 s, past the count-up. Starting from default stats,
        // finishing chapter 1 should leave the coin text at "10".
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, reward.visibility)
        assertTrue(activity.findViewById<TextView>(R.id.you_just_unlocked_text).text.contains("Reader"))
        assertEquals("10", activity.findViewById<TextView>(R.id.coin_text).text.toString())
        // Turned after its end, the reward stays as it ended: no frame of it plays again.
        activity = launched.last().recreate().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The rebuilt animation view reports a play time of 0, which means nothing was started
        // again after the recreate.
        assertEquals(0L, activity.findViewById<RewardAnimationView>(R.id.animation_view).currentPlayTime)
        // The first child of the new reward frame takes the tap that moves the reader on to
        // chapter 2.
        activity.findViewById<android.view.ViewGroup>(R.id.reward_frame).getChildAt(0).performClick()
        idleUntil { activity.title() == "Chapter 2: The Map" }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val stats = activity.mainViewModel.getUserStats()
        // Putting the four fields in one list lets a single failure message show all of them.
        assertEquals(listOf(2, 2, 10, "badge_reader"), listOf(stats.currentChapter, stats.furthestChapter, stats.coinCount, stats.latestBadge))
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Waits until an anonymous device id has been written under
        // TrackingRepository.ANON_DEVICE_UUID in the default preferences.
        idleUntil { prefs.getString(TrackingRepository.ANON_DEVICE_UUID, null) != null }
    }

    @Test
    fun j7_moveBetweenChapters() {
        // With furthestChapter = 4, chapters 1 to 4 are open and later ones are locked.
        val activity = launchMain(UserStats(furthestChapter = 4))
        val seekBar = activity.findViewById<SeekBarEx>(R.id.chapter_seek_bar)
        val topNavBar = activity.topNavBarView!!

        seekBar.progress = 2
        // Setting progress in code does not fire the touch callback, so the test calls the
        // listener itself. Progress counts from zero, so progress 2 means chapter 3.
        topNavBar.onStopTrackingTouch(seekBar)
        idleUntil { activity.title() == "Chapter 3: The Observatory" }

        // A locked chapter snaps back to the furthest one, which unlocks the contents.
        seekBar.progress = 5
        topNavBar.onStopTrackingTouch(seekBar)
        idleUntil { activity.title() == "Chapter 4: The Keeper" }
        // Progress 5 asks for chapter 6, which is past the furthest chapter 4, so the reader lands
        // on chapter 4 and the bar goes back to progress 3.
        assertEquals(3, seekBar.progress)

        val toc = activity.findViewById<View>(R.id.toc_btn)
        // The contents button has to become enabled before a click on it does anything.
        idleUntil { toc.isEnabled }
        toc.performClick()
        val recycler = activity.findViewById<RecyclerView>(R.id.toc_recycler)
        // Waits for one row per chapter, seven in all.
        idleUntil { recycler.childCount == 7 }
        assertEquals("Chapter 5: The Courier", (recycler.getChildAt(4) as TextView).text.toString())
        // Row 4 is chapter 5, which is past the furthest chapter 4 and so should be disabled. Row
        // 1, clicked next, opens chapter 2.
        assertTrue(!recycler.getChildAt(4).isEnabled)
        recycler.getChildAt(1).performClick()
        idleUntil { activity.title() == "Chapter 2: The Map" }
    }

    @Test
    fun j8_sputnikEgg() {
        val activity = launchMain()
        val reader = activity.readerFragment!!
        val text = activity.findViewById<TextView>(R.id.chapter_text).text as Spanned
        // single() fails unless chapter 1's text holds exactly one clickable span.
        val egg = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("comet", text.subSequence(text.getSpanStart(egg), text.getSpanEnd(egg)).toString())
        val texture = activity.findViewById<View>(R.id.sputnik_texture)
        val lightBox = activity.findViewById<View>(R.id.light_box_frame)
        val topNavBar = activity.findViewById<View>(R.id.top_nav_bar)
        // A negative translationY means the top bar starts out hidden above the screen.
        assertTrue(topNavBar.translationY < 0)

        // Scrolled into the middle of the screen, the chapter's sputnik plays and is recorded, the top
        // bar shows, and the first sputnik ends with the lightbox.
        val scroll = activity.findViewById<android.widget.ScrollView>(R.id.chapter_content_scroll)
        val textView = activity.findViewById<TextView>(R.id.chapter_text)
        // The book is stored for the chapter and for the list alike; the later one binds the chapter
        // again, back at the top, so the scroll is repeated until the bar shows.
        idleUntil {
            val eggTop = scroll.paddingTop + textView.top + textView.layout.getLineTop(textView.layout.getLineForOffset(text.getSpanStart(egg)))
            scroll.scrollTo(0, eggTop - scroll.height / 2)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The loop ends only once the bar is fully in view.
            topNavBar.translationY == 0f
        }
        // The first sputnik seen is recorded as furthestSputnik 1.
        assertEquals(1, activity.mainViewModel.getUserStats().furthestSputnik)
        assertEquals(View.VISIBLE, texture.visibility)
        assertTrue(reader.sputnikAlpha > 0f)
        // Calls the completion callback directly, as if the video had finished playing.
        reader.onCompletion(null)
        assertEquals(View.VISIBLE, lightBox.visibility)
        lightBox.performClick()
        // One tap hides the lightbox by making it INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, lightBox.visibility)

        // Tapping the word plays it again, in sight.
        egg.onClick(textView)
        assertEquals(View.VISIBLE, texture.visibility)
    }

    @Test
    fun aSputnikAlreadySeenPlaysOnlyWhenItsWordIsTapped() {
        // furthestSputnik = 2 marks chapter 2's sputnik as already seen, so scrolling past it
        // should not play it.
        val activity = launchMain(UserStats(currentChapter = 2, furthestChapter = 2, furthestSputnik = 2))
        val reader = activity.readerFragment!!
        val scroll = activity.findViewById<View>(R.id.chapter_content_scroll)
        val texture = activity.findViewById<View>(R.id.sputnik_texture)
        // Scrolls from 1 to 1991 in steps of 10 px, and the texture has to stay GONE the whole
        // way.
        for (y in 1 until 2000 step 10) scroll.scrollTo(0, y)
        assertEquals(View.GONE, texture.visibility)

        val text = activity.findViewById<TextView>(R.id.chapter_text)
        // The chapter's word shows twice, marked both times; the first plays it.
        val eggs = (text.text as Spanned).let { spanned -> spanned.getSpans(0, spanned.length, ClickableSpan::class.java).map { spanned.getSpanStart(it) to it } }
        // 7 is the length of "lantern". Each match is lowercased before comparing, so a
        // capitalized occurrence still counts.
        assertEquals(listOf("lantern", "lantern"), eggs.map { (start, _) -> text.text.substring(start, start + 7).lowercase() })
        eggs.first().second.onClick(text)
        assertEquals(View.VISIBLE, texture.visibility)
        reader.onCompletion(null)
        // A sputnik seen before does not open the lightbox when it ends, unlike in j8.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.light_box_frame).visibility)
    }

    @Test
    fun j9_bottomBar() {
        val activity = launchMain(UserStats(currentChapter = 4, furthestChapter = 4))
        val started = shadowOf(activity)
        fun open(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each call to open
            // gets only the intent its own click started.
            return started.nextStartedActivity
        }
        assertEquals(CameraActivity::class.java.name, open(R.id.camera_btn).component!!.className)
        // Each of these five buttons should start SELNERA_PROFILE with exactly one category, the
        // one paired with it.
        for ((id, category) in listOf(R.id.emporium_btn to "EMPORIUM", R.id.filters_btn to "CHALLENGE",
                R.id.sputnik_btn to "SPUTNIK", R.id.profile_btn to "PROFILE", R.id.shop_btn to "SHOP")) {
            val intent = open(id)
            assertEquals("com.selnera.core.intent.action.SELNERA_PROFILE", intent.action)
            assertEquals(setOf("com.selnera.core.intent.category.$category"), intent.categories)
        }
        // Register shows while no user is stored.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.register_btn).visibility)
        assertEquals("com.selnera.core.intent.action.AUTHENTICATION", open(R.id.register_btn).action)

        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.reader_pager)
        idleUntil { activity.findViewById<View>(R.id.toc_btn).isEnabled }
        activity.findViewById<View>(R.id.toc_btn).performClick()
        // Opening the contents leaves the pager on page 0.
        assertEquals(0, pager.currentItem)

        val projector = activity.findViewById<StateAwareButton>(R.id.projector_btn)
        val hologram = activity.findViewById<View>(R.id.projector_hologram)
        // The first tap on the projector shows the hologram and the second hides it again.
        projector.performClick()
        assertEquals(View.VISIBLE, hologram.visibility)
        projector.performClick()
        assertEquals(View.GONE, hologram.visibility)

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("com.selnera.core.USER_UUID", "u-1").commit()
        // With USER_UUID stored, a fresh screen hides the register button. That second launch is
        // recorded too, so closeMains closes it.
        assertEquals(View.GONE, launchMain().findViewById<View>(R.id.register_btn).visibility)
    }

    @Test
    fun j10_signUpPrompt() {
        val activity = launchMain(UserStats(currentChapter = 6, furthestChapter = 6))
        // Launching at chapter 6 should start the authentication screen straight away, with no
        // click.
        assertEquals("com.selnera.core.intent.action.AUTHENTICATION", shadowOf(activity).nextStartedActivity.action)
    }
}
