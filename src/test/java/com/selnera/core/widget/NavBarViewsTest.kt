/*
 * Checks that TopNavBarView's badge button hands the listener the last entry of the
 * comma-separated initialBadgeList in its UserStats.
 */
package com.selnera.core.widget

import androidx.appcompat.app.AppCompatActivity
import com.selnera.core.model.UserStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reader's top bar, as inflated from its layout in the app's theme. */
@RunWith(RobolectricTestRunner::class)
class NavBarViewsTest {
    /**
     * A fresh activity for each test instance, built and set up when the test class is created.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private class TopListener : TopNavBarView.TopNavBarListener {
        // Badges received by onBadgeClick; chapter changes are ignored.
        val badges = ArrayList<String>()
        override fun onBadgeClick(topNavBar: TopNavBarView, latestBadge: String) { badges.add(latestBadge) }
        override fun onChapterChanged(topNavBar: TopNavBarView, chapter: Int) {}
    }

    @Test
    fun badgeButtonReportsTheLatestBadge() {
        val topNavBar = TopNavBarView(activity)
        val listener = TopListener()
        topNavBar.topNavBarListener = listener
        // Two badges; the later one, badge_explorer, is the latest.
        topNavBar.userStats = UserStats(initialBadgeList = "badge_reader,badge_explorer")

        topNavBar.badgeBtn.performClick()

        // One click gives exactly one report.
        assertEquals(listOf("badge_explorer"), listener.badges)
    }
}
