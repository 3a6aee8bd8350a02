/*
 * Checks that PhotoUploadOptionsDialogFragment reports a cancel to its target fragment. For each
 * case, choose builds a fresh activity and adds a fragment that records results. It then shows the
 * dialog with that fragment as target and request code 7, applies the given user action, and
 * returns the pairs the target received.
 */
package com.selnera.core.ui.camera

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selnera.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhotoUploadOptionsDialogFragmentTest {

    class TargetFragment : Fragment() {
        /**
         * Holds each request and result code pair in call order. The data intent is not kept.
         */
        val results = mutableListOf<Pair<Int, Int>>()
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results += requestCode to resultCode
        }
    }

    /** Shows the dialog for a target, does what the user does, and returns what the target got. */
    private fun choose(answer: (AlertDialog) -> Unit): List<Pair<Int, Int>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val target = TargetFragment()
        // commitNow attaches the target synchronously before setTargetFragment refers to it.
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        PhotoUploadOptionsDialogFragment().apply {
            setTargetFragment(target, 7)
            show(activity.supportFragmentManager, "options")
        }
        // Idling lets the show transaction commit, so getLatestDialog finds the showing dialog.
        shadowOf(Looper.getMainLooper()).idle()
        answer(ShadowDialog.getLatestDialog() as AlertDialog)
        // Idling again lets the result from the dismissal reach the target.
        shadowOf(Looper.getMainLooper()).idle()
        return target.results
    }

    @Test
    fun cancellingByButtonOrBackReachesTheTargetAsResultCodeZero() {
        // Both ways give exactly one call: request 7 with result 0, which is
        // Activity.RESULT_CANCELED.
        assertEquals(listOf(7 to 0), choose { it.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() })
        assertEquals(listOf(7 to 0), choose { it.cancel() })
    }
}
