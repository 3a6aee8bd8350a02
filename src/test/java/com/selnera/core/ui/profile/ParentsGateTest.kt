/*
 * Drives the parent gate dialog under Robolectric and reads the answer it hands back. showGate
 * adds a bare Target fragment to a fresh AppCompatActivity, then shows
 * AskYourParentsDialogFragment with Target as its target fragment, so the result code and Intent
 * arrive in Target.onActivityResult. product() parses the two numbers in the question and
 * multiplies them, and buttons() collects the four answer buttons, so a test can pick the right or
 * a wrong answer whatever numbers were drawn. The main looper is idled after every show and click
 * so the pending transactions and callbacks have run before asserting.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selnera.core.R
import com.selnera.core.model.StoreItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParentsGateTest {

    /** Stands for the emporium: it keeps the gate's answer. */
    class Target : Fragment() {
        /**
         * Last resultCode paired with its data; null until the gate answers, overwritten by each
         * later answer.
         */
        var result: Pair<Int, Intent?>? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = resultCode to data
        }
    }

    private val item = StoreItem("orin_card", "", "orin_card_icon.png", true, 100f, "Orin",
        StoreItem.StoreItemType.CARD, 2, "Orin's card")
    private lateinit var target: Target
    private lateinit var gate: AskYourParentsDialogFragment

    @Before
    fun showGate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        target = Target()
        // commitNow attaches the target at once, so setTargetFragment below refers to a fragment
        // already in this manager.
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        gate = AskYourParentsDialogFragment.newInstance(item).apply { setTargetFragment(target, 1) }
        gate.show(activity.supportFragmentManager, AskYourParentsDialogFragment.FRAGMENT_TAG)
        // Runs the show transaction, so requireView() works in the helpers.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun buttons() = gate.requireView().let { v ->
        listOf(R.id.answer1_btn, R.id.answer2_btn, R.id.answer3_btn, R.id.answer4_btn).map { v.findViewById<android.widget.Button>(it) }
    }

    private fun product(): Int {
        val question = gate.requireView().findViewById<android.widget.TextView>(R.id.question).text
        // Takes the first two numbers in the question text; a question with fewer than two fails
        // the destructuring. For numbers 6 and 7, product() returns 42.
        val (a, b) = Regex("\\d+").findAll(question).map { it.value.toInt() }.toList()
        return a * b
    }

    @Test
    fun theRightProductPassesTheGateWithTheItem() {
        val right = buttons().filter { it.text.toString() == product().toString() }
        // Exactly one of the four buttons may show the product; a duplicate or a missing answer
        // fails here.
        assertEquals(1, right.size)
        right[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, target.result?.first)
        assertEquals(item, target.result?.second?.getParcelableExtra<StoreItem>("com.selnera.core.PENDING_PURCHASE"))
    }

    @Test
    fun aWrongAnswerSaysAParentIsNeededAndBackCancels() {
        // Picks the first button not showing the product; the gate then answers RESULT_FIRST_USER.
        buttons().first { it.text.toString() != product().toString() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_FIRST_USER, target.result?.first)

        // A second showGate builds a new activity and a new Target, so the cancel below is judged
        // on a fresh, empty result.
        showGate()
        gate.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_CANCELED, target.result?.first)
        assertNull(target.result?.second)
    }
}
