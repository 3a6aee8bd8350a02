/*
 * Runs the sign-up screen: it collects names, username, password, email and an age toggle, checks
 * them locally, then hands them to the activity-scoped MainViewModel's register call. The outcome
 * comes back through the trackingData LiveData that onAttach observes, and onTracking reacts to
 * it. While a request is loading it locks the form. When the request ends it unlocks the form and
 * shows a TrackingResultDialogFragment with code 1 on success or 2 otherwise, and these match the
 * two codes onActivityResult handles. A successful sign-up also logs a completed-registration
 * event to Facebook and a sign-up event to Firebase.
 */
package com.selnera.core.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.R
import com.selnera.core.databinding.FragmentRegisterBinding
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import com.selnera.core.model.Status
import com.selnera.core.model.Tracking
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.profile.TrackingResultDialogFragment
import com.selnera.core.util.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The fragment is its own click and checked-change listener, so onClick and onCheckedChanged tell
 * the source apart by comparing the view with the bound widgets.
 */
class RegisterFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentRegisterBinding

    /**
     * Scoped to the activity, so other fragments in that activity get the same instance; the first
     * access needs viewModelFactory already injected.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection has to come before the observe call below, because touching mainViewModel
        // builds it lazily from viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The fragment is the lifecycle owner here, so LiveData delivers values only once the
        // fragment is started, after onCreateView has set binding, which onTracking uses.
        mainViewModel.trackingData.observe(this, Observer { resource -> onTracking(resource) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(this)
        binding.signMeUpBtn.setOnClickListener(this)
        binding.haveAnAccountTxt.setOnClickListener(this)
        binding.thirteenToggle.setOnCheckedChangeListener(this)

        // The widest edge case here is a large display density, which makes the camera distance
        // scale with it (see changeCameraDistance).
        changeCameraDistance(view)

        // Setting a listener does not fire it for the current state, so it is called once by hand
        // to set the starting email hint.
        onCheckedChanged(binding.thirteenToggle, binding.thirteenToggle.isChecked)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 1 is the one used for the success dialog, so finishing the activity leaves the
            // authentication flow after sign-up; code 2 failures keep the form open for another
            // try.
            1 -> requireActivity().finish()
            2 -> { /* Do nothing! */ }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when {
            v === binding.closeBtn -> {
                // Close returns to the previous entry when there is one; with an empty back stack
                // it leaves the activity.
                val manager = requireFragmentManager()
                if(manager.backStackEntryCount > 0) {
                    manager.popBackStack()
                }
                else {
                    requireActivity().finish()
                }
            }
            v === binding.signMeUpBtn -> {
                // Nothing is sent unless every field passes; the keyboard is hidden first so the
                // result dialog is not covered.
                if (validate()) {
                    requireActivity().hideSoftKeyboard()
                    mainViewModel.register(
                            binding.givenNameEdit.text.toString(),
                            binding.familyNameEdit.text.toString(),
                            binding.usernameEdit.text.toString(),
                            binding.passwordEdit.text.toString(),
                            binding.emailEdit.text.toString(),
                            binding.thirteenToggle.isChecked)
                }
            }
            v === binding.haveAnAccountTxt -> {
                val controller = Navigation.findNavController(requireActivity(), R.id.authentication_nav_fragment)
                val bundle = Bundle()
                // Passed to the login destination so it can tell it was reached from this screen.
                bundle.putBoolean("com.selnera.core.NAVIGATED_FROM_REGISTRATION", true)
                controller.navigate(R.id.action_register_to_login, bundle)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(buttonView) {
            binding.thirteenToggle -> {
                // Checked means the user is old enough to give their own email; unchecked asks for
                // a parent's email instead.
                binding.emailLayout.hint = getString(if(isChecked) R.string.register_your_email else R.string.register_your_parents_email)
            }
        }
    }

    private fun changeCameraDistance(view: View) {
        val distance = 8000
        // Scales with screen density, e.g. density 2.0 gives 2.0 × 8000 = 16000, which keeps the
        // same perspective on different screens when the view is rotated.
        view.cameraDistance = resources.displayMetrics.density * distance
    }

    /**
     * Re-enables every input and both actions after a request ends; it mirrors disable exactly.
     */
    private fun enable() {
        binding.givenNameLayout.isEnabled = true
        binding.familyNameLayout.isEnabled = true
        binding.usernameLayout.isEnabled = true
        binding.passwordLayout.isEnabled = true
        binding.emailLayout.isEnabled = true
        binding.thirteenToggle.isEnabled = true
        binding.signMeUpBtn.isEnabled = true
        binding.haveAnAccountTxt.isEnabled = true
    }

    /**
     * Locks the form while a registration is loading so a second submit or navigation cannot
     * start.
     */
    private fun disable() {
        binding.givenNameLayout.isEnabled = false
        binding.familyNameLayout.isEnabled = false
        binding.usernameLayout.isEnabled = false
        binding.passwordLayout.isEnabled = false
        binding.emailLayout.isEnabled = false
        binding.thirteenToggle.isEnabled = false
        binding.signMeUpBtn.isEnabled = false
        binding.haveAnAccountTxt.isEnabled = false
    }

    private fun validate(): Boolean {
        // Clears the errors left from an earlier attempt, so only the current failure shows.
        binding.givenNameLayout.error = ""
        binding.familyNameLayout.error = ""
        binding.usernameLayout.error = ""
        binding.passwordLayout.error = ""
        binding.emailLayout.error = ""

        // Checks run in field order and return at the first failure, so only one error is shown at
        // a time; the name fields use isNullOrBlank, so spaces alone fail.
        if(binding.givenNameEdit.text.isNullOrBlank()) {
            val key = getString(R.string.register_given_name)
            binding.givenNameLayout.error = getString(R.string.register_error_required, key)
            return false
        }
        else if(binding.familyNameEdit.text.isNullOrBlank()) {
            val key = getString(R.string.register_family_name)
            binding.familyNameLayout.error = getString(R.string.register_error_required, key)
            return false
        }
        else if(binding.usernameEdit.text.isNullOrEmpty()) {
            val key = getString(R.string.register_username)
            binding.usernameLayout.error = getString(R.string.register_error_required, key)
            return false
        }
        else if((binding.usernameEdit.text?.length ?: 0) < 3) {
            val key = getString(R.string.register_username)
            binding.usernameLayout.error = getString(R.string.register_error_min_length, key, 3)
            return false
        }
        else if(binding.passwordEdit.text.isNullOrEmpty()) {
            val key = getString(R.string.register_password)
            binding.passwordLayout.error = getString(R.string.register_error_required, key)
            return false
        }
        else if((binding.emailEdit.text?.length ?: 0) < 3) {
            val key = getString(R.string.register_your_email)
            binding.emailLayout.error = getString(R.string.register_error_min_length, key, 3)
            return false
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(binding.emailEdit.text).matches()) {
            val key = getString(R.string.register_your_email)
            binding.emailLayout.error = getString(R.string.register_error_email, key)
            return false
        }

        return true
    }

    /**
     * Every status ends by re-enabling the form unless it is still loading, so the form never
     * stays locked after a result.
     */
    fun onTracking(resource: Resource<Tracking?>) {
        when(resource.status) {
            Status.LOADING -> disable()
            Status.ERROR -> {
                enable()
                TrackingResultDialogFragment.show(
                    this,
                    2,
                    getString(R.string.register_error_dialog_title),
                    getString(R.string.register_error_default_message)
                )
            }
            Status.SUCCESS -> {
                enable()
                val tracking = resource.data
                // Null data or a null message becomes an empty string, which is looked up like any
                // other message.
                val message = tracking?.message ?: ""
                val result = ResultMessage.lookup(message)
                when(result) {

                    ResultMessage.SUCCESS -> {
                        // Analytics are logged only for a confirmed success, not for other results
                        // that arrive with SUCCESS status.
                        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)

                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.METHOD, "email")
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)

                        TrackingResultDialogFragment.show(
                            this,
                            1,
                            getString(R.string.register_mission_complete),
                            getString(R.string.register_welcome, binding.usernameEdit.text))
                    }

                    ResultMessage.ALREADY_EXISTS -> {
                        TrackingResultDialogFragment.show(
                                this,
                                2,
                                getString(R.string.register_error_dialog_title),
                                result.getString(requireContext()))
                    }

                    else -> {
                        TrackingResultDialogFragment.show(
                            this,
                            2,
                            getString(R.string.register_error_dialog_title),
                            getString(R.string.register_error_default_message))
                    }
                }
            }
        }
    }
}
