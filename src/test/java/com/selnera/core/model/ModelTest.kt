/*
 * Checks small model behaviours under Robolectric: ResultMessage lookup and its string resource, a
 * Tracking parsed by Gson, a ContentFile written to and read from a Parcel, and UserStats's
 * comma-joined badge list.
 */
package com.selnera.core.model

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ModelTest {

    @Test
    fun resultMessageLooksUpServerValuesAndFallsBackToFailed() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(ResultMessage.ALREADY_EXISTS, ResultMessage.lookup("already_exists"))
        assertEquals(ResultMessage.FAILED, ResultMessage.lookup("no such message"))
        // When a second argument is given, that argument comes back here instead of FAILED.
        assertEquals(ResultMessage.SUCCESS, ResultMessage.lookup("", ResultMessage.SUCCESS))
        assertEquals(context.getString(com.selnera.core.R.string.result_message_already_exists),
            ResultMessage.ALREADY_EXISTS.getString(context))
    }

    @Test
    fun trackingReadsItsMessageFromJson() {
        val tracking = Gson().fromJson("""{"uuid":"u1","message":"already_exists"}""", Tracking::class.java)
        assertEquals(ResultMessage.ALREADY_EXISTS, ResultMessage.lookup(tracking.message ?: ""))
        assertEquals("success", Tracking().message)
    }

    @Test
    fun contentFileSurvivesTheParcelOfADownloadIntent() {
        val file = ContentFile(ContentFileType.STORE_CONTENT, "sadee_pack_stats.png", Date(1_600_000_000_123))
        val parcel = Parcel.obtain()
        parcel.writeTypedList(listOf(file))
        // The parcel has to be rewound to the start before reading back what was just written.
        parcel.setDataPosition(0)
        assertEquals(listOf(file), parcel.createTypedArrayList(ContentFile.CREATOR))
        parcel.recycle()
    }

    @Test
    fun userStatsBadgeListAddsRemovesAndTracksTheLatest() {
        val stats = UserStats()
        assertEquals("", stats.latestBadge)
        stats.addBadge("a")
        stats.addBadge("b")
        // Badges are kept as one comma-separated string in insertion order, and the latest is the
        // last one added.
        assertEquals("a,b", stats.badgeList)
        assertEquals("b", stats.latestBadge)
        stats.removeBadge("b")
        // Removing a badge that is not in the list changes nothing, and latestBadge falls back to
        // the last badge remaining.
        stats.removeBadge("absent")
        assertEquals("a", stats.badgeList)
        assertEquals("a", stats.latestBadge)
    }
}
