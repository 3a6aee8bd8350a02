/*
 * Drives the authentication activity under Robolectric against the test server. Each test gets a
 * freshly set-up activity. The helpers fill the five sign-up fields by id, find the current screen
 * through the nav host's primary fragment, and turn the UI into values: signUp returns the single
 * field error shown, and dialog waits for the result dialog fragment and returns its AlertDialog.
 * The tests cover field validation order, the email hint toggle, registering twice with the same
 * username, and logging in with a wrong and then a right password before logging out.
 */
package com.selnera.core.ui.authentication

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.selnera.core.R
import com.selnera.core.TestServer
import com.selnera.core.repository.UserRepository
import com.selnera.core.ui.main.MainViewModel
import androidx.lifecycle.ViewModelProvider
import android.preference.PreferenceManager
import java.net.URL
import com.selnera.core.repository.idleUntil
import com.selnera.core.ui.profile.TrackingResultDialogFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    /**
     * open reassigns this, and j11_register calls open again mid-test to get a second activity.
     */
    private lateinit var controller: ActivityController<AuthenticationActivity>
    /**
     * This is a getter, so after open runs again it returns the new activity rather than the
     * first.
     */
    private val activity get() = controller.get()

    @Before
    fun open() {
        controller = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
    }

    companion object {
        @JvmStatic @BeforeClass
        fun startServer() = TestServer.start()

        @JvmStatic @AfterClass
        fun stopServer() = TestServer.stop()
    }

    /**
     * Returns the fragment the nav host shows now. The !! fails the test if none is primary.
     */
    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.authentication_nav_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Writes into views by id, so it fills whichever showing screen has these ids.
     */
    private fun fill(given: String, family: String, username: String, password: String, email: String) {
        mapOf(R.id.given_name_edit to given, R.id.family_name_edit to family, R.id.username_edit to username,
            R.id.password_edit to password, R.id.email_edit to email).forEach { (id, text) ->
            activity.findViewById<TextView>(id).text = text
        }
    }

    /** Taps "sign me up" and gives the one error shown, or null. */
    private fun signUp(): String? {
        activity.findViewById<android.view.View>(R.id.sign_me_up_btn).performClick()
        // Reads each layout's error and drops null or empty ones. The assertion below fails if
        // more than one field shows an error, so validation must stop at the first bad field.
        val errors = listOf(R.id.given_name_layout, R.id.family_name_layout, R.id.username_layout, R.id.password_layout, R.id.email_layout)
            .mapNotNull { activity.findViewById<TextInputLayout>(it).error?.toString()?.takeIf(String::isNotEmpty) }
        assertTrue(errors.size <= 1)
        return errors.firstOrNull()
    }

    private fun dialog(): AlertDialog {
        // The result dialog fragment is added on the screen's parent fragment manager once the
        // server answers, so this waits for it before casting its dialog.
        idleUntil { screen().parentFragmentManager.findFragmentByTag(TrackingResultDialogFragment.FRAGMENT_TAG) != null }
        return (screen().parentFragmentManager.findFragmentByTag(TrackingResultDialogFragment.FRAGMENT_TAG) as TrackingResultDialogFragment).dialog as AlertDialog
    }

    @Test
    fun fieldsAreCheckedInOrderOneErrorAtATime() {
        // Expected messages are built from the same string resources with the field's label and,
        // for length errors, a minimum of 3.
        val required = { key: Int -> activity.getString(R.string.register_error_required, activity.getString(key)) }
        val tooShort = { key: Int -> activity.getString(R.string.register_error_min_length, activity.getString(key), 3) }
        fill("", "", "", "", "")
        assertEquals(required(R.string.register_given_name), signUp())
        // A family name of two spaces counts as empty. From here on, each step fixes the
        // previously failing field.
        fill("Ann", "  ", "", "", "")
        assertEquals(required(R.string.register_family_name), signUp())
        fill("Ann", "Lee", "", "", "")
        assertEquals(required(R.string.register_username), signUp())
        // "an" is 2 characters, under the minimum of 3, so username is reported as too short.
        fill("Ann", "Lee", "an", "", "")
        assertEquals(tooShort(R.string.register_username), signUp())
        fill("Ann", "Lee", "ann", "", "")
        assertEquals(required(R.string.register_password), signUp())
        // "a@" is 2 long, so the email length check fires before any format check.
        fill("Ann", "Lee", "ann", "secret", "a@")
        assertEquals(tooShort(R.string.register_your_email), signUp())
        // This address is long enough, so it is the format check that fails here.
        fill("Ann", "Lee", "ann", "secret", "ann@mail")
        assertEquals(activity.getString(R.string.register_error_email, activity.getString(R.string.register_your_email)), signUp())
    }

    @Test
    fun theEmailHintFollowsTheThirteenToggle() {
        val email = activity.findViewById<TextInputLayout>(R.id.email_layout)
        val toggle = activity.findViewById<android.widget.ToggleButton>(R.id.thirteen_toggle)
        // With the toggle unchecked, the hint asks for a parent's email. Checking it switches the
        // hint to the user's own email.
        assertEquals(activity.getString(R.string.register_your_parents_email), email.hint)
        toggle.isChecked = true
        assertEquals(activity.getString(R.string.register_your_email), email.hint)
    }

    @Test
    fun j11_register() {
        fill("Ann", "Lee", "ann", "secret", "ann@mail.example")
        // Valid values pass every check, so no field error is shown and the request goes to the
        // server.
        assertEquals(null, signUp())
        val welcome = dialog()
        assertEquals(activity.getString(R.string.register_welcome, "ann"), welcome.findViewById<TextView>(android.R.id.message).text.toString())
        // Accepting the welcome dialog finishes the activity.
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        // The same username on a new activity makes the server answer that it already exists.
        open()
        fill("Ann", "Lee", "ann", "secret", "ann@mail.example")
        signUp()
        val taken = dialog()
        assertEquals(activity.getString(R.string.result_message_already_exists), taken.findViewById<TextView>(android.R.id.message).text.toString())
        taken.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dismissing the error keeps the activity open with the button enabled, so the user can
        // try again.
        idleUntil { screen().parentFragmentManager.findFragmentByTag(TrackingResultDialogFragment.FRAGMENT_TAG) == null }
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<android.view.View>(R.id.sign_me_up_btn).isEnabled)
    }

    @Test
    fun j12_logInAndOut() {
        // Registers the user straight through the server's register endpoint, so this test does
        // not rely on j11_register. The base URL comes from a system property.
        URL(System.getProperty("selnera.api.url") + "user/register?fname=Lou&lname=Ray&email=lou@mail.example&uname=lou&pass=pw").readText()
        // Moves to the log-in fragment, which reuses the username_edit and password_edit ids.
        activity.findViewById<android.view.View>(R.id.have_an_account_txt).performClick()
        idleUntil { screen() is LogInFragment }
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

        activity.findViewById<TextView>(R.id.username_edit).text = "lou"
        activity.findViewById<TextView>(R.id.password_edit).text = "wrong"
        activity.findViewById<android.view.View>(R.id.log_in_btn).performClick()
        val refused = dialog()
        // This is literal server text, not a string resource. After a refusal, no username is
        // stored.
        assertEquals("Wrong username or password", refused.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(prefs.getString(UserRepository.USERNAME, null))
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen().parentFragmentManager.findFragmentByTag(TrackingResultDialogFragment.FRAGMENT_TAG) == null }

        activity.findViewById<TextView>(R.id.password_edit).text = "pw"
        activity.findViewById<android.view.View>(R.id.log_in_btn).performClick()
        assertEquals(activity.getString(R.string.register_welcome, "lou"), dialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("lou", prefs.getString(UserRepository.USERNAME, null))
        // After log-in, the user's stats are stored as JSON under this key. This waits until they
        // show furthest_chapter 1.
        idleUntil { prefs.getString("com.selnera.core.USER_STATS", "")!!.contains("\"furthest_chapter\":1") }

        // Logs out through the main view model scoped to this activity. Both the username and the
        // UUID must be cleared.
        ViewModelProvider(activity).get(MainViewModel::class.java).logout()
        idleUntil { prefs.getString(UserRepository.USERNAME, null) == null && prefs.getString(UserRepository.USER_UUID, null) == null }
    }
}
