/*
 * Log-in screen of the authentication flow. It checks that both fields are filled, calls
 * MainViewModel.login, and turns each Resource it emits into form state and a result dialog. The
 * view model is shared with the activity and fetched lazily with the injected factory, so
 * injection in onAttach must come before the first click. Dialogs are shown with request code 1 or
 * 2, and onActivityResult acts on those codes.
 */
package com.selnera.core.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.R
import com.selnera.core.databinding.FragmentLoginBinding
import com.selnera.core.model.Resource
import com.selnera.core.model.Status
import com.selnera.core.model.User
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.profile.TrackingResultDialogFragment
import com.selnera.core.util.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Logs a registered user in with username and password. The result is reported with the same
 * dialogs as registration: success closes the activity, an error leaves the form for another try.
 */
class LogInFragment : Fragment(), View.OnClickListener {

    /**
     * Set by AndroidSupportInjection in onAttach. Reading it earlier throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: FragmentLoginBinding

    /**
     * Scoped to the activity, so fragments of the same activity share one MainViewModel. The lazy
     * delegate keeps the lookup until first use, after injection.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the lateinit fields are ready for the rest of the
        // lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is the single listener for all three views; onClick tells them apart by
        // identity.
        binding.closeBtn.setOnClickListener(this)
        binding.logInBtn.setOnClickListener(this)
        binding.noAccountTxt.setOnClickListener(this)
    }

    /**
     * Request code 1 comes from the success dialog and closes the activity; 2 from the error
     * dialog, which leaves the form open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code decides here; resultCode and data are ignored for codes 1 and 2.
        when (requestCode) {
            1 -> requireActivity().finish()
            2 -> { /* Do nothing! */ }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when {
            // Closes the whole authentication activity, not just this screen.
            v === binding.closeBtn -> requireActivity().finish()
            v === binding.noAccountTxt -> {
                // Registration is the start destination, so going back returns to it.
                val controller = Navigation.findNavController(requireActivity(), R.id.authentication_nav_fragment)
                // popBackStack returns false when nothing lies below this screen, and then the
                // activity is closed instead.
                if (!controller.popBackStack()) {
                    requireActivity().finish()
                }
            }
            v === binding.logInBtn -> {
                // Nothing is sent while a field is empty; validate has already set the message on
                // that field.
                if (validate()) {
                    requireActivity().hideSoftKeyboard()
                    // Each valid tap starts a new login call with a new observer, which stops when
                    // the view is destroyed. While the call loads, onLogIn disables the button,
                    // which blocks further taps.
                    mainViewModel.login(binding.usernameEdit.text.toString(), binding.passwordEdit.text.toString())
                        .observe(viewLifecycleOwner, Observer { resource -> onLogIn(resource) })
                }
            }
        }
    }

    private fun validate(): Boolean {
        // Clears old errors first, so a field that has been corrected loses its message.
        binding.usernameLayout.error = ""
        binding.passwordLayout.error = ""
        // Stops at the first empty field: with both fields empty, only the username shows an
        // error. Spaces count as text.
        if (binding.usernameEdit.text.isNullOrEmpty()) {
            binding.usernameLayout.error = getString(R.string.register_error_required, getString(R.string.register_username))
            return false
        } else if (binding.passwordEdit.text.isNullOrEmpty()) {
            binding.passwordLayout.error = getString(R.string.register_error_required, getString(R.string.register_password))
            return false
        }
        return true
    }

    private fun setEnabled(enabled: Boolean) {
        // closeBtn is left out, so the screen can still be closed while a call is in flight.
        binding.usernameLayout.isEnabled = enabled
        binding.passwordLayout.isEnabled = enabled
        binding.logInBtn.isEnabled = enabled
        binding.noAccountTxt.isEnabled = enabled
    }

    /**
     * Runs for each emission: LOADING locks the form, while SUCCESS and ERROR unlock it and show a
     * dialog.
     */
    fun onLogIn(resource: Resource<User?>) {
        when (resource.status) {
            Status.LOADING -> setEnabled(false)
            Status.SUCCESS -> {
                setEnabled(true)
                val user = resource.data
                // A success with no user is handled as a failed log-in and shown with code 2, so
                // the form stays open.
                if (user == null) {
                    TrackingResultDialogFragment.show(this, 2,
                        getString(R.string.register_error_dialog_title), getString(R.string.login_error_message))
                } else {
                    // Logs the standard LOGIN event with method "email", and only for a real user.
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, Bundle().apply {
                        putString(FirebaseAnalytics.Param.METHOD, "email")
                    })
                    // Code 1, so onActivityResult finishes the activity. The welcome text uses the
                    // username of the user returned by the login call, not the typed one.
                    TrackingResultDialogFragment.show(this, 1,
                        getString(R.string.register_mission_complete), getString(R.string.register_welcome, user.username))
                }
            }
            Status.ERROR -> {
                setEnabled(true)
                // Shows the error message when there is one, otherwise the generic log-in error.
                TrackingResultDialogFragment.show(this, 2,
                    getString(R.string.register_error_dialog_title), resource.message ?: getString(R.string.login_error_message))
            }
        }
    }
}
