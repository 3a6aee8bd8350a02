package com.selnera.core.ui.onboarding

import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.selnera.core.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetaKeyFragmentTest {

    @Test
    fun submitIsOnlyEnabledWithAKeyAndTheKeyIsUpperCased() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val submitted = mutableListOf<String>()
        val fragment = BetaKeyFragment().apply {
            onSubmitListener = object : BetaKeyFragment.OnSubmitListener {
                override fun onSubmit(betaKey: String) {
                    submitted += betaKey
                }
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val edit = fragment.requireView().findViewById<EditText>(R.id.beta_key_edit)
        val submit = fragment.requireView().findViewById<Button>(R.id.submit_button)

        assertFalse(submit.isEnabled)

        edit.setText("ab12-cd")
        assertEquals("AB12-CD", edit.text.toString())
        assertTrue(submit.isEnabled)

        submit.performClick()
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("AB12-CD", "AB12-CD"), submitted)

        edit.setText("")
        assertFalse(submit.isEnabled)
    }
}
