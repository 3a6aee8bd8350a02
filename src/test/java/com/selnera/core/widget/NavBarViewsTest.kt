package com.selnera.core.widget

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.selnera.core.R
import com.selnera.core.model.UserStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reader's top bar (chapter seek bar, badge) and the bottom bar (buttons, projector menu), as
 * inflated from their layouts in the app's theme.
 */
@RunWith(RobolectricTestRunner::class)
class NavBarViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private class TopListener : TopNavBarView.TopNavBarListener {
        val chapters = ArrayList<Int>()
        val badges = ArrayList<String>()
        override fun onBadgeClick(topNavBar: TopNavBarView, latestBadge: String) { badges.add(latestBadge) }
        override fun onChapterChanged(topNavBar: TopNavBarView, chapter: Int) { chapters.add(chapter) }
    }

    @Test
    fun seekBarMovesToUnlockedChaptersAndSnapsBackFromLockedOnes() {
        val topNavBar = TopNavBarView(activity)
        activity.setContentView(topNavBar)
        val listener = TopListener()
        topNavBar.topNavBarListener = listener
        topNavBar.chapterCount = 7
        topNavBar.userStats = UserStats(furthestChapter = 3, coinCount = 42, zurconCount = 2)
        val seekBar = topNavBar.findViewById<SeekBarEx>(R.id.chapter_seek_bar)
        assertEquals(6, seekBar.max)
        assertEquals("42", topNavBar.coinText.text.toString())

        seekBar.progress = 1
        topNavBar.onStopTrackingTouch(seekBar)
        assertEquals(listOf(2), listener.chapters)

        seekBar.progress = 5
        topNavBar.onStopTrackingTouch(seekBar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, seekBar.progress)
        assertEquals(listOf(2, 3), listener.chapters)

        topNavBar.currentChapter = 5
        assertEquals(4, seekBar.progress)
    }

    @Test
    fun badgeButtonReportsTheLatestBadge() {
        val topNavBar = TopNavBarView(activity)
        val listener = TopListener()
        topNavBar.topNavBarListener = listener
        topNavBar.userStats = UserStats(initialBadgeList = "badge_reader,badge_explorer")

        topNavBar.badgeBtn.performClick()

        assertEquals(listOf("badge_explorer"), listener.badges)
    }

    @Test
    fun bottomBarButtonsReachTheListenerAndTheProjectorTogglesTheMenu() {
        val bottomNavBar = BottomNavBarView(activity)
        val clicks = ArrayList<String>()
        bottomNavBar.onBottomNavViewActionListener = object : BottomNavBarView.OnBottomNavViewActionListener {
            override fun onTocClick(bottomNavBarView: BottomNavBarView) { clicks.add("toc") }
            override fun onCameraClick(bottomNavBarView: BottomNavBarView) { clicks.add("camera") }
            override fun onEmporiumClick(bottomNavBarView: BottomNavBarView) { clicks.add("emporium") }
            override fun onFiltersClick(bottomNavBarView: BottomNavBarView) { clicks.add("challenge") }
            override fun onSputnikClick(bottomNavBarView: BottomNavBarView) { clicks.add("sputnik") }
            override fun onProfileClick(bottomNavBarView: BottomNavBarView) { clicks.add("profile") }
            override fun onShopClick(bottomNavBarView: BottomNavBarView) { clicks.add("shop") }
            override fun onRegisterClick(bottomNavBarView: BottomNavBarView) { clicks.add("register") }
        }
        val hologram = bottomNavBar.findViewById<View>(R.id.projector_hologram)
        val projector = bottomNavBar.findViewById<StateAwareButton>(R.id.projector_btn)
        assertTrue(bottomNavBar.tocEnabled && bottomNavBar.cameraEnabled && bottomNavBar.projectorEnabled)
        assertEquals(View.GONE, bottomNavBar.findViewById<View>(R.id.register_btn).visibility)

        projector.performClick()
        assertTrue(projector.isChecked)
        assertEquals(View.VISIBLE, hologram.visibility)
        assertTrue(bottomNavBar.findViewById<ImageView>(R.id.projector_img).drawable.state.contains(android.R.attr.state_checked))

        listOf(R.id.toc_btn, R.id.camera_btn, R.id.emporium_btn, R.id.filters_btn, R.id.sputnik_btn,
                R.id.profile_btn, R.id.shop_btn).forEach { bottomNavBar.findViewById<View>(it).performClick() }
        assertEquals(listOf("toc", "camera", "emporium", "challenge", "sputnik", "profile", "shop"), clicks)

        // A tap outside the menu closes it, as the projector button would.
        bottomNavBar.findViewById<View>(R.id.clickable_background).performClick()
        assertFalse(projector.isChecked)
        assertEquals(View.GONE, hologram.visibility)
    }
}
