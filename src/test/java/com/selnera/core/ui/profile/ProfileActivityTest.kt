package com.selnera.core.ui.profile

import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.MotionEvent
import com.selnera.core.getStorefrontDir
import com.selnera.core.widget.ChallengeView
import java.io.File
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selnera.core.R
import com.selnera.core.model.StoreItem
import com.selnera.core.repository.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class ProfileActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as ProfileTestApp

    @After
    fun close() = app.onTerminate()

    private fun open(category: String): ProfileActivity {
        val intent = Intent("com.selnera.core.intent.action.SELNERA_PROFILE").addCategory("com.selnera.core.intent.category.$category")
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun ProfileActivity.host() = supportFragmentManager.findFragmentById(R.id.profile_nav_fragment) as NavHostFragment

    private fun ProfileActivity.screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    @Test
    fun theCategoryPicksTheFirstScreen() {
        mapOf("PROFILE" to R.id.profile, "EMPORIUM" to R.id.emporium, "SHOP" to R.id.emporium,
            "CHALLENGE" to R.id.challenge, "SPUTNIK" to R.id.sputnik).forEach { (category, destination) ->
            assertEquals(category, destination, open(category).host().navController.currentDestination?.id)
        }
    }

    @Test
    fun buyingPassesTheParentsGateThenAsksToConfirm() {
        val activity = open("EMPORIUM")
        val recycler = activity.findViewById<RecyclerView>(R.id.emporium_recycler)
        val price = {
            recycler.measure(0, 0); recycler.layout(0, 0, 1000, 5000)
            (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<Button?>(R.id.price_btn) }
                .firstOrNull { (it?.getTag(R.id.store_item) as? StoreItem)?.contentId == "sadee_sticker" }
        }
        idleUntil { price() != null }
        val fragments = activity.screen().parentFragmentManager

        fun gate(right: Boolean) {
            price()!!.performClick()
            idleUntil { fragments.findFragmentByTag(AskYourParentsDialogFragment.FRAGMENT_TAG)?.view != null }
            val view = fragments.findFragmentByTag(AskYourParentsDialogFragment.FRAGMENT_TAG)!!.requireView()
            val (a, b) = Regex("\\d+").findAll(view.findViewById<TextView>(R.id.question).text).map { it.value.toInt() }.toList()
            listOf(R.id.answer1_btn, R.id.answer2_btn, R.id.answer3_btn, R.id.answer4_btn).map { view.findViewById<Button>(it) }
                .first { (it.text.toString() == (a * b).toString()) == right }.performClick()
        }

        gate(right = false)
        idleUntil { fragments.findFragmentByTag(IncorrectAnswerDialogFragment.FRAGMENT_TAG) != null }

        gate(right = true)
        idleUntil { fragments.findFragmentByTag(EmporiumPurchaseDialogFragment.FRAGMENT_TAG)?.view != null }
        val confirm = fragments.findFragmentByTag(EmporiumPurchaseDialogFragment.FRAGMENT_TAG)!!.requireView()
        assertEquals(activity.getString(R.string.emporium_price_coins, 50), confirm.findViewById<TextView>(R.id.purchase_price_btn).text)
        assertTrue(confirm.findViewById<TextView>(R.id.title).text.contains("sadee_sticker"))
    }

    @Test
    fun choosingAPortraitNamesTheProfileAndSavesIt() {
        File(app.getStorefrontDir()).mkdirs()
        File(app.getStorefrontDir(), "sadee_portrait.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = open("PROFILE")
        activity.findViewById<android.view.View>(R.id.change_profile_pic_btn).performClick()
        val fragments = activity.screen().parentFragmentManager
        val recycler = { fragments.fragments.filterIsInstance<SelectPortraitDialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.portrait_recycler) }
        idleUntil {
            recycler()?.apply { measure(0, 0); layout(0, 0, 600, 600) }?.childCount == 1
        }
        recycler()!!.getChildAt(0).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.profile_name).text == "sadee" }
        assertTrue(app.prefs.getString("com.selnera.core.USER_STATS", "")!!.contains("\"selected_profile\":\"sadee\""))
    }

    @Test
    fun typedLettersAreKeptAndTheRulesOpen() {
        val activity = open("CHALLENGE")
        val board = activity.findViewById<ChallengeView>(R.id.challenge_view)
        board.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY), 0)
        board.layout(0, 0, 800, board.measuredHeight)
        board.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        board.onKeyDown(KeyEvent.KEYCODE_S, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S))
        board.onKeyDown(KeyEvent.KEYCODE_T, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T))
        assertEquals(board.getText(), app.prefs.getString("com.selnera.core.CHALLENGE_TEXT", null))
        assertTrue(board.getText().startsWith("ST"))
        assertEquals("0", activity.findViewById<TextView>(R.id.ticket_count_txt).text.toString())

        activity.findViewById<android.view.View>(R.id.how_to_btn).performClick()
        idleUntil { activity.screen().parentFragmentManager.findFragmentByTag("HOW_TO_PLAY") != null }
    }

    @Test
    fun badgesCountTheUnlockedOnesAndOnlyThoseOpen() {
        app.prefs.edit().putString("com.selnera.core.USER_STATS", "{\"furthest_chapter\":3}").commit()
        val activity = open("PROFILE")
        val grid = activity.findViewById<androidx.gridlayout.widget.GridLayout>(R.id.badge_grid)
        idleUntil { grid.childCount > 0 }
        val unlocked = (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.hasOnClickListeners() }
        assertEquals(activity.getString(R.string.badge_border_top_text, unlocked.size, grid.childCount),
            activity.findViewById<TextView>(R.id.badge_border_top).text.toString())
        assertTrue(unlocked.isNotEmpty() && unlocked.size < grid.childCount)

        unlocked[0].performClick()
        val fragments = activity.screen().parentFragmentManager
        idleUntil { fragments.fragments.filterIsInstance<BadgeDialogFragment>().firstOrNull()?.view != null }
        val badge = unlocked[0].getTag(R.id.badge) as com.selnera.core.model.Badge
        assertEquals(badge.badgeName, fragments.fragments.filterIsInstance<BadgeDialogFragment>().first()
            .requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
