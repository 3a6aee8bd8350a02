/*
 * Checks ChallengeView's box entry on a board laid out for the solution "AB CD" at 200 px wide.
 * Taps are sent as single ACTION_UP events to onTouchEvent and keys to onKeyDown; getText() gives
 * the board's content with a space for each empty box or gap, and entered records each letter the
 * listener receives.
 */
package com.selnera.core.widget

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChallengeViewTest {

    /**
     * Letters reported by the listener, in order.
     */
    private val entered = ArrayList<String>()
    private lateinit var view: ChallengeView

    @Before
    fun layOut() {
        view = ChallengeView(RuntimeEnvironment.getApplication())
        view.setListener(object : ChallengeView.ChallengeViewListener {
            override fun onLetterEntered(view: View, letter: String, centerX: Float, centerY: Float) {
                entered.add(letter)
            }
        })
        view.setSolution("AB CD")
        // The longest word has two letters, so each box is 100 px wide on a 200 px board.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Lays out at the width measured above and the height the view chose.
        view.layout(0, 0, 200, view.measuredHeight)
    }

    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun type(keyCode: Int) = view.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))

    @Test
    fun lettersFillTheTappedBoxAndMoveOnPastTheGaps() {
        type(KeyEvent.KEYCODE_Q)
        // No box is selected before a tap, so Q changes nothing and the five positions stay blank.
        assertEquals("     ", view.getText())

        // x = 150 falls in the second 100 px box of the first word, so position 1 is selected.
        tap(150f, 50f)
        type(KeyEvent.KEYCODE_X)
        type(KeyEvent.KEYCODE_1)
        type(KeyEvent.KEYCODE_Y)
        type(KeyEvent.KEYCODE_Z)
        // X fills position 1, the digit 1 is ignored, and Y skips the gap at position 2 into 3,
        // then Z into 4. Only letters reach the listener.
        assertEquals(" X YZ", view.getText())
        assertEquals(listOf("X", "Y", "Z"), entered)
    }

    @Test
    fun savedTextComesBackWithItsGaps() {
        view.setText("ab-cd")
        // Saved text is upper-cased and its dash comes back as the gap.
        assertEquals("AB CD", view.getText())
        view.setText("a")
        // Text shorter than the solution is padded with blanks to its five positions.
        assertEquals("A    ", view.getText())
    }
}
