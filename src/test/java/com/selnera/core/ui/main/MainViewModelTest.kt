package com.selnera.core.ui.main

import com.selnera.core.TestServer
import com.selnera.core.model.Status
import com.selnera.core.model.StoreItem
import com.selnera.core.model.UserProgress
import com.selnera.core.model.UserStats
import com.selnera.core.repository.await
import com.selnera.core.repository.idleUntil
import com.selnera.core.util.getBaseStorageDir
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The rules of MainViewModel, the one the main screen's fragments share, against the server
 * stand-in on this machine. The book has seven chapters: 1 gives 10 coins and badge_reader, 3
 * gives 20 coins and badge_explorer.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = TestServer.start()
        @JvmStatic @AfterClass fun stopServer() = TestServer.stop()
    }

    @After fun close() = closeMains()

    /** The view model of a launched main screen with its content list loaded. */
    private fun viewModel(stats: UserStats = UserStats()): MainViewModel {
        val viewModel = launchMain(stats).mainViewModel
        idleUntil { viewModel.contentResourceData.value?.status == Status.SUCCESS }
        return viewModel
    }

    private fun MainViewModel.signUp(username: String) {
        register("Ann", "Lee", username, "secret", "$username@mail.example", true)
        idleUntil { getUuid() != null }
    }

    private fun MainViewModel.serverProgress(username: String): UserProgress =
            login(username, "secret").await { it.status != Status.LOADING }.data!!.progress

    private fun MainViewModel.moveToNextChapterAndWait(): UserStats {
        val before = getUserStats()
        moveToNextChapter()
        idleUntil { userStatsData.value !== before }
        return getUserStats()
    }

    @Test
    fun finishingTheFurthestChapterSignedInAwardsCoinsAndBadgeAndCheckpointsThem() {
        val viewModel = viewModel()
        viewModel.signUp("ann")

        val stats = viewModel.moveToNextChapterAndWait()

        assertEquals(2, stats.currentChapter)
        assertEquals(2, stats.furthestChapter)
        assertEquals(10, stats.coinCount)
        assertEquals("badge_reader", stats.latestBadge)
        idleUntil { viewModel.chapterData.value?.data?.number == 2 }
        idleUntil {
            val progress = viewModel.serverProgress("ann")
            progress.highestChapter == 2 && progress.soft == 10 && progress.decodedBadgeList == "badge_reader"
        }
    }

    @Test
    fun movingOnBelowTheFurthestChapterOrAtTheEnd() {
        val viewModel = viewModel(UserStats(currentChapter = 1, furthestChapter = 3, coinCount = 5))

        // Below the furthest chapter: the reader only moves on.
        var stats = viewModel.moveToNextChapterAndWait()
        assertEquals(2, stats.currentChapter)
        assertEquals(3, stats.furthestChapter)
        assertEquals(5, stats.coinCount)
        assertEquals("", stats.latestBadge)

        // The last chapter has no next one.
        viewModel.setCurrentChapter(7)
        idleUntil { viewModel.chapterData.value?.data?.number == 7 }
        viewModel.moveToNextChapter()
        idleUntil { true }
        assertEquals(7, viewModel.getUserStats().currentChapter)
        assertEquals(3, viewModel.getUserStats().furthestChapter)
    }

    private fun storeItem(viewModel: MainViewModel, contentId: String): StoreItem =
            viewModel.contentResourceData.value!!.data!!.storeData.characters
                    .flatMap { it.values.flatten() }.first { it.contentId == contentId }

    @Test
    fun purchasesSpendCurrencyThatTheServerChecks() {
        val viewModel = viewModel()
        viewModel.signUp("bea")
        // The card files are on disk already, so the purchase finds nothing to download.
        val app = RuntimeEnvironment.getApplication()
        File("stubs/server/data/files/store_content").copyRecursively(File(app.getBaseStorageDir(), "store_content"), true)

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

        idleUntil { viewModel.login("bea", "secret").await { it.status != Status.LOADING }.data!!.content.map { it.contentId } == listOf("sadee_card") }
    }
}
