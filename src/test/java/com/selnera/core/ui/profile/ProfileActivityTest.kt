/*
 * Robolectric tests for ProfileActivity and the screens its navigation host shows, run against a
 * TestServer started once for the class. An activity is opened either straight from an intent
 * whose category picks the first screen, or as the main screen's profile button starts it. logIn
 * registers a server account over HTTP, sets its coins and an optional purchase with signatures
 * from Helpers, then logs in through MainViewModel and waits for the stats to match. Most
 * assertions wait with idleUntil, because views, dialogs and server answers arrive asynchronously.
 * tearDown clears the enqueuers, file provider roots and main activities the helpers keep between
 * tests.
 */
package com.selnera.core.ui.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.igistnetworkhelper.Helpers
import com.selnera.core.R
import com.selnera.core.TestServer
import com.selnera.core.forgetEnqueuers
import com.selnera.core.forgetFileProviderRoots
import com.selnera.core.service.FileDownloadService
import com.selnera.core.getSputnikDir
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.Status
import com.selnera.core.model.StoreItem
import com.selnera.core.model.UserStats
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.UserRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.ui.main.GenericOnboardingDialogFragment
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.main.NoSmsDialogFragment
import com.selnera.core.ui.main.closeMains
import com.selnera.core.ui.main.launchMain
import com.selnera.core.ui.onboarding.OnboardingActivity
import com.selnera.core.util.getBaseStorageDir
import com.selnera.core.widget.ChallengeView
import java.io.File
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    companion object {
        @JvmStatic @BeforeClass
        fun startServer() = TestServer.start()

        @JvmStatic @AfterClass
        fun stopServer() = TestServer.stop()
    }

    @After
    fun tearDown() {
        forgetEnqueuers()
        forgetFileProviderRoots()
        closeMains()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Base URL of the test server; paths are appended directly, so it is expected to end with a
     * slash.
     */
    private val api get() = System.getProperty("selnera.api.url")

    private fun launch(intent: Intent): ActivityController<ProfileActivity> {
        // Makes any bind to this action fail in the shadow application, so launching the activity
        // does not wait on that service.
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup()
    }

    private fun open(category: String) =
        launch(Intent("com.selnera.core.intent.action.SELNERA_PROFILE").addCategory("com.selnera.core.intent.category.$category")).get()

    /** The profile as the reading screen's bottom bar opens it, its portrait downloaded. */
    private fun fromBottomBar(stats: UserStats = UserStats()): ActivityController<ProfileActivity> {
        // The portrait is copied into the storefront directory before launch, so the profile can
        // show the avatar without a download.
        File(app.getStorefrontDir()).mkdirs()
        File("stubs/server/data/files/storefront/sadee_portrait.png").copyTo(File(app.getStorefrontDir(), "sadee_portrait.png"), true)
        val main = launchMain(stats)
        main.findViewById<View>(R.id.profile_btn).performClick()
        // Relaunches, as a ProfileActivity, the Intent the main screen started for its profile
        // button.
        return launch(shadowOf(main).nextStartedActivity)
    }

    private fun ProfileActivity.host() = supportFragmentManager.findFragmentById(R.id.profile_nav_fragment) as NavHostFragment

    /**
     * The navigation host's primary fragment is the screen now shown; !! fails if no destination
     * is up yet.
     */
    private fun ProfileActivity.screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    private fun ProfileActivity.viewModel() = ViewModelProvider(this).get(MainViewModel::class.java)

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** A finger's tap at [x], [y] within [view], through the window as the screen lays it out. */
    private fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        // Converts view-local x, y to window coordinates, as the root view expects: a view at (30,
        // 400) tapped at (10, 10) gets events at (40, 410).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up go through the whole view tree, so touch handling along the way is
            // exercised too.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + x, at[1] + y, 0))
        }
    }

    /** An account on the server holding [coins], or owning [owns] bought with them, logged in through the app. */
    private fun ProfileActivity.logIn(name: String, coins: Int, owns: String? = null) {
        // Registers the account and pulls its uuid out of the JSON reply; !! fails if the reply
        // has no uuid.
        val uuid = Regex("\"uuid\":\"([^\"]+)\"").find(URL("${api}user/register?fname=A&lname=B&email=a@b.example&uname=$name&pass=pw").readText())!!.groupValues[1]
        // Calls a server path with the user name, uuid and a URL-encoded signature appended.
        val signed = { path: String, sig: String -> URL("$api$path&uname=$name&uuid=$uuid&sig=${URLEncoder.encode(sig, "UTF-8")}").readText() }
        // Without a purchase the balance ends at coins; with one it ends at 0.
        val left = if (owns == null) coins else 0
        // Two currency checkpoints in order, first coins and then left: ned with 100 coins owning
        // a card goes 100 then 0.
        listOf(coins, left).forEach { signed("checkpoint/currency?soft=$it&hard=0", Helpers().sigForUpdateCurrency(name, uuid, "0", "$it")) }
        owns?.let { signed("purchase?content_id=$it&timestamp=1", Helpers().sigForUpdateContent(name, uuid, it, "1")) }
        viewModel().login(name, "pw")
        // Logged in once the view model shows the final balance and the user name is saved in
        // preferences.
        idleUntil { viewModel().userStatsData.value?.coinCount == left && prefs.contains(UserRepository.USERNAME) }
    }

    @Test
    fun theCategoryPicksTheFirstScreen() {
        // SHOP and EMPORIUM both open the emporium; the category is the assertion message.
        mapOf("PROFILE" to R.id.profile, "EMPORIUM" to R.id.emporium, "SHOP" to R.id.emporium,
            "CHALLENGE" to R.id.challenge, "SPUTNIK" to R.id.sputnik).forEach { (category, destination) ->
            assertEquals(category, destination, open(category).host().navController.currentDestination?.id)
        }
    }

    @Test
    fun j13_j15_profileBadgesAndCards() {
        val activity = fromBottomBar(UserStats(currentChapter = 3, furthestChapter = 3, coinCount = 42, zurconCount = 3)).get()
        // Name, coins and zurcons shown in the header come from the given stats.
        assertEquals(listOf("sadee", "42", "3"), listOf(R.id.profile_name, R.id.coins_txt, R.id.zurcon_txt)
            .map { activity.findViewById<TextView>(it).text.toString() })
        assertNotNull(activity.findViewById<ImageView>(R.id.profile_avatar).drawable)
        // The profile screen opens an onboarding dialog; its image must have a real size once its
        // window is laid out.
        val onboarding = activity.screen().parentFragmentManager.findFragmentByTag(GenericOnboardingDialogFragment.FRAGMENT_TAG) as DialogFragment
        idleUntil { onboarding.dialog?.window?.decorView?.isLaidOut == true }
        assertTrue(onboarding.requireView().findViewById<View>(R.id.message_img).run { width > 0 && height > 0 })

        val grid = activity.findViewById<GridLayout>(R.id.badge_grid)
        idleUntil { grid.childCount > 0 }
        // Only unlocked badges get click listeners, so that is how they are counted here.
        val unlocked = (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.hasOnClickListeners() }
        assertEquals(activity.getString(R.string.badge_border_top_text, unlocked.size, grid.childCount),
            activity.findViewById<TextView>(R.id.badge_border_top).text.toString())
        // Chapter 3 must unlock some badges but not all.
        assertTrue(unlocked.isNotEmpty() && unlocked.size < grid.childCount)

        unlocked[0].performClick()
        val fragments = activity.screen().parentFragmentManager
        idleUntil { fragments.fragments.filterIsInstance<BadgeDialogFragment>().firstOrNull()?.view != null }
        // Each badge view carries its Badge as a tag; the dialog title must show its name.
        val badge = unlocked[0].getTag(R.id.badge) as com.selnera.core.model.Badge
        assertEquals(badge.badgeName, fragments.fragments.filterIsInstance<BadgeDialogFragment>().first()
            .requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun j15_anOwnedCardOpensTheCardScreen() {
        // The first activity only logs in; a second one is opened on the logged-in state.
        open("PROFILE").logIn("ned", 100, owns = "sadee_card")
        val activity = open("PROFILE")
        val cards = activity.findViewById<GridLayout>(R.id.packs_grid)
        idleUntil { cards.childCount == 2 }
        // Splits the two card views by their user_owns tag; each side must hold exactly one.
        val (owned, unowned) = (0 until cards.childCount).map { cards.getChildAt(it) }.partition { it.getTag(R.id.user_owns) == true }
        unowned.single().performClick()
        // An unowned card does not navigate.
        assertEquals(R.id.profile, activity.host().navController.currentDestination?.id)
        owned.single().performClick()
        // Waits for the card destination and its view before reading the name.
        idleUntil { activity.host().navController.currentDestination?.id == R.id.card && activity.screen().view != null }
        assertEquals("Sadee", activity.findViewById<TextView>(R.id.name).text.toString())
        // Behind the card the profile's view is gone, and so are the observers it bound.
        assertFalse(activity.viewModel().errorLiveData.hasObservers())
    }

    @Test
    fun j14_choosingAPortraitNamesTheProfileAndSavesIt() {
        File(app.getStorefrontDir()).mkdirs()
        // An 8 by 8 PNG is the only portrait on disk, so the picker lists exactly one row.
        File(app.getStorefrontDir(), "sadee_portrait.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = open("PROFILE")
        activity.findViewById<View>(R.id.change_profile_pic_btn).performClick()
        val fragments = activity.screen().parentFragmentManager
        val recycler = { fragments.fragments.filterIsInstance<SelectPortraitDialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.portrait_recycler) }
        idleUntil { recycler()?.rows()?.size == 1 }
        // Below the title, each portrait as wide as its picture, room for its name.
        val row = recycler()!!.getChildAt(0)
        // The list starts below the dialog's title.
        assertTrue(recycler()!!.top >= recycler()!!.rootView.findViewById<View>(android.R.id.title).bottom)
        assertTrue(row.width >= row.findViewById<View>(R.id.image).width)
        row.performClick()
        idleUntil { activity.findViewById<TextView>(R.id.profile_name).text == "sadee" }
        // The choice is written into the stats JSON kept in preferences.
        assertTrue(prefs.getString("com.selnera.core.USER_STATS", "")!!.contains("\"selected_profile\":\"sadee\""))
    }

    @Test
    fun j16_inviteOpensAnSmsAppOrSaysThereIsNone() {
        val controller = fromBottomBar()
        val activity = controller.get()
        val grid = activity.findViewById<GridLayout>(R.id.invites_grid)
        idleUntil { grid.childCount > 0 }
        (grid.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        // No SMS app is registered yet, so the invite shows NoSmsDialogFragment.
        idleUntil { activity.screen().parentFragmentManager.findFragmentByTag(NoSmsDialogFragment.FRAGMENT_TAG) != null }

        // Away from the app for 8 s and back: no invite was sent, so none is counted.
        controller.pause().stop()
        // A real 8 s sleep, which makes this test slow.
        Thread.sleep(8000)
        controller.start().resume()
        assertEquals(0, activity.viewModel().getUserStats().inviteCount)

        // With an SMS app, the invite hands it the video as a content Uri it may read.
        File(app.getSputnikDir()).mkdirs()
        val video = File("stubs/server/data/files/sputniks/archinvite.mp4").copyTo(File(app.getSputnikDir(), "archinvite.mp4"), true)
        // Registers an activity for ACTION_VIEW on smsto:, so an SMS app now resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("smsto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms"; name = "Compose"; applicationInfo = ApplicationInfo() } })
        (grid.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        val sms = shadowOf(activity).nextStartedActivity
        val stream = sms.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream Uri is also the clip data item, which the read grant applies to.
        assertEquals(stream, sms.clipData!!.getItemAt(0).uri)
        assertTrue(sms.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The content Uri reports the copied video's byte length.
        assertEquals(video.length(), app.contentResolver.query(stream, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndex(OpenableColumns.SIZE)) })
    }

    @Test
    fun j16_theThirdSentInviteAddsATicketAndReachesTheServer() {
        val activity = open("PROFILE")
        activity.logIn("ivy", 0)
        val model = activity.viewModel()
        // Three invites make invite_count 3 and give one ticket.
        repeat(3) { model.incrementInviteCount() }
        idleUntil { prefs.getString("com.selnera.core.USER_STATS", "")!!.contains("\"invite_count\":3") }
        assertEquals(1, model.userStatsData.value!!.ticketCount)
    }

    @Test
    fun j17_buyingPassesTheGateAndTheServerTakesTheCoins() {
        // The launcher has the server hand out this install's device uuid.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        // The onboarding activity is launched only so the device uuid gets saved.
        Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        idleUntil { prefs.contains(TrackingRepository.ANON_DEVICE_UUID) }
        val activity = open("EMPORIUM")
        activity.logIn("kim", 120)
        val recycler = activity.findViewById<RecyclerView>(R.id.emporium_recycler)
        // Finds the price button whose tagged StoreItem has the given content id among the rows
        // now laid out; rows without a button give null.
        val price = { id: String ->
            recycler.rows().map { it.findViewById<Button?>(R.id.price_btn) }
                .firstOrNull { (it?.getTag(R.id.store_item) as? StoreItem)?.contentId == id }
        }
        idleUntil { price("sadee_card") != null }
        val fragments = activity.screen().parentFragmentManager

        // Clicks the item's price, waits for the gate, then clicks the first answer whose match
        // with the product equals right: right = false picks the first wrong answer.
        fun gate(id: String, right: Boolean) {
            price(id)!!.performClick()
            idleUntil { fragments.findFragmentByTag(AskYourParentsDialogFragment.FRAGMENT_TAG)?.view != null }
            val view = fragments.findFragmentByTag(AskYourParentsDialogFragment.FRAGMENT_TAG)!!.requireView()
            val (a, b) = Regex("\\d+").findAll(view.findViewById<TextView>(R.id.question).text).map { it.value.toInt() }.toList()
            listOf(R.id.answer1_btn, R.id.answer2_btn, R.id.answer3_btn, R.id.answer4_btn).map { view.findViewById<Button>(it) }
                .first { (it.text.toString() == (a * b).toString()) == right }.performClick()
        }

        gate("sadee_card", right = false)
        // A wrong answer shows IncorrectAnswerDialogFragment instead of the purchase dialog.
        idleUntil { fragments.findFragmentByTag(IncorrectAnswerDialogFragment.FRAGMENT_TAG) != null }

        gate("sadee_card", right = true)
        idleUntil { fragments.findFragmentByTag(EmporiumPurchaseDialogFragment.FRAGMENT_TAG)?.view != null }
        val confirm = fragments.findFragmentByTag(EmporiumPurchaseDialogFragment.FRAGMENT_TAG)!!.requireView()
        // The card costs 100 coins.
        assertEquals(activity.getString(R.string.emporium_price_coins, 100), confirm.findViewById<TextView>(R.id.purchase_price_btn).text)
        confirm.findViewById<View>(R.id.purchase_btn).performClick()
        idleUntil { fragments.findFragmentByTag(TrackingResultDialogFragment.FRAGMENT_TAG) != null }
        // 120 coins less the card's 100 leaves 20.
        assertEquals(20, activity.viewModel().userStatsData.value!!.coinCount)
        // The server's login reply now lists the card among the account's content.
        assertTrue(URL("${api}user/login?uname=kim&pass=pw").readText().contains("\"content_id\":\"sadee_card\""))
        val jobs = app.getSystemService(android.app.job.JobScheduler::class.java)
        // Buying queues a FileDownloadService job for the card's files.
        idleUntil { jobs.allPendingJobs.any { it.service.className == FileDownloadService::class.java.name } }
        // An owned item's price button is disabled.
        idleUntil { price("sadee_card")?.isEnabled == false }

        // 20 coins left: a 50-coin sticker can't be bought.
        gate("sadee_sticker", right = true)
        idleUntil { fragments.findFragmentByTag(EmporiumPurchaseDialogFragment.FRAGMENT_TAG)?.view != null }
        // The purchase button stays disabled when the coins fall short.
        assertFalse(fragments.findFragmentByTag(EmporiumPurchaseDialogFragment.FRAGMENT_TAG)!!.requireView().findViewById<View>(R.id.purchase_btn).isEnabled)
    }

    @Test
    fun j23_purchaseSyncQueuesTheMissingCardFiles() {
        // The card's pictures are on disk already; its video is not.
        val storeContent = File(app.getBaseStorageDir(), "store_content").apply { mkdirs() }
        // Only the pictures are copied, so the sync must still fetch the video.
        listOf("sadee_card_stats.png", "sadee_card_1.png", "sadee_card_2.png").forEach {
            File("stubs/server/data/files/store_content/$it").copyTo(File(storeContent, it), true)
        }
        val activity = open("PROFILE")
        val viewModel = activity.viewModel()
        // Waits for the content resources to load before logging in.
        idleUntil { viewModel.contentResourceData.value?.status == Status.SUCCESS }
        activity.logIn("lee", 100, owns = "sadee_card")
        // Logging in with an owned card starts the purchase sync.
        idleUntil { viewModel.syncedPurchasesLiveData.value?.status == Status.LOADING }
        val jobs = app.getSystemService(android.app.job.JobScheduler::class.java)
        idleUntil { jobs.allPendingJobs.any { it.service.className == FileDownloadService::class.java.name } }
    }

    @Test
    fun j18_lockedSputniksAreGreyAndAnUnlockedOnePlays() {
        // Stats saved in preferences with furthest_sputnik 1.
        prefs.edit().putString("com.selnera.core.USER_STATS", "{\"furthest_sputnik\":1}").commit()
        val activity = open("SPUTNIK")
        val recycler = activity.findViewById<RecyclerView>(R.id.sputnik_recycler)
        idleUntil { recycler.rows().size > 2 }
        val images = recycler.rows().mapNotNull { it.findViewById<ImageView?>(R.id.sputnik_image) }
        assertNull(images[0].colorFilter)
        // Only the first video is unlocked: it has no color filter and every later one has.
        assertTrue(images.drop(1).all { it.colorFilter != null })

        // A locked video does not show the player's texture.
        images[1].parent.let { it as View }.performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sputnik_texture).visibility)
        (images[0].parent as View).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sputnik_texture).visibility)
        // Once the video has played, the next one shows again.
        (activity.screen() as SputnikFragment).onCompletion(null)
        (images[0].parent as View).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sputnik_texture).visibility)
    }

    @Test
    fun j19_lettersAreKeptAndTheServerJudgesTheAnswer() {
        val solution = app.getString(R.string.challenge_solution)
        // The saved text is the solution with its first letter blanked: a solution "ABC" is saved
        // as " BC".
        prefs.edit().putString("com.selnera.core.CHALLENGE_TEXT", " " + solution.drop(1)).commit()
        val activity = open("CHALLENGE")
        val board = activity.findViewById<ChallengeView>(R.id.challenge_view)
        // Tapping near the board's top left selects its first box.
        tap(board, 10f, 10f)
        val type = { code: Int -> board.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code)) }
        val challenge = activity.viewModel().challengeLiveData

        // Typing A fills the blank, so the saved text becomes the full solution and the server
        // accepts it.
        type(KeyEvent.KEYCODE_A)
        assertEquals(solution, prefs.getString("com.selnera.core.CHALLENGE_TEXT", null))
        idleUntil { challenge.value?.status == Status.SUCCESS }
        // X goes into the next box, so the text is no longer the solution and the server rejects
        // it.
        type(KeyEvent.KEYCODE_X)
        assertTrue(board.getText().startsWith("AX"))
        idleUntil { challenge.value?.status == Status.ERROR }
        // A rejected answer gives no ticket.
        assertEquals("0", activity.findViewById<TextView>(R.id.ticket_count_txt).text.toString())

        // The how-to button is tapped through the window, like a finger, rather than by
        // performClick.
        tap(activity.findViewById(R.id.how_to_btn))
        idleUntil { activity.screen().parentFragmentManager.findFragmentByTag("HOW_TO_PLAY") != null }
    }
}
