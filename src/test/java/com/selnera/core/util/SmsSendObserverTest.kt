/*
 * Checks how SmsSendObserver reports sent messages, using a fake sent box registered under the
 * authority sms. The observer is built with a start time of 1000 ms, and the test calls onChange
 * by hand after adding dates to the box, collecting every onSmsSendEvent value in reports.
 */
package com.selnera.core.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.Telephony
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmsSendObserverTest {

    /** The sent box: answers the observer's "date > ?" query over the dates it holds. */
    class SentBox : ContentProvider() {
        /**
         * Dates of the messages in the box, added to by the test.
         */
        val dates = ArrayList<Long>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(Telephony.Sms.DATE)).apply {
                // Returns the dates after the first selection argument, newest first: with 900 and
                // 1500 held and "1000" asked, one row, 1500. A null argument array throws.
                dates.filter { it > selectionArgs!![0].toLong() }.sortedDescending().forEach { addRow(arrayOf(it)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun eachMessageSentAfterTheStartIsReportedOnce() {
        // Registers the fake box under the authority sms.
        val box = Robolectric.setupContentProvider(SentBox::class.java, "sms")
        val reports = ArrayList<Boolean>()
        val observer = SmsSendObserver(RuntimeEnvironment.getApplication(), 1_000L, object : SmsSendObserver.SmsSendListener {
            override fun onSmsSendEvent(sent: Boolean) {
                reports.add(sent)
            }
        })

        box.dates.add(900L)
        observer.onChange(false, null)
        // 900 is before the 1000 ms start, so nothing is reported.
        assertEquals(emptyList<Boolean>(), reports)

        box.dates.add(1_500L)
        observer.onChange(false, null)
        // A second change with no new message adds no report, so a message is counted once.
        observer.onChange(false, null)
        assertEquals(listOf(true), reports)

        box.dates.add(2_000L)
        observer.onChange(false, null)
        // A later message, 2000, is reported in its turn.
        assertEquals(listOf(true, true), reports)
    }
}
