/*
 * Shows one alert dialog with a title and message and reports how it closed to a target fragment
 * as an activity result. The companion's show reuses a dialog already registered under the tag, or
 * else creates one carrying the text in its arguments and the target plus request code.
 * onCreateDialog reads those arguments and falls back to the register error strings. Cancelling
 * sets resultCode to RESULT_CANCELED before the dialog is dismissed, so onDismiss reports
 * CANCELED; closing by the OK button leaves RESULT_OK.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selnera.core.R
import kotlin.jvm.JvmStatic

class TrackingResultDialogFragment : AppCompatDialogFragment() {

    companion object {

        @JvmStatic
        val FRAGMENT_TAG = "${TrackingResultDialogFragment::class.java.name}.FRAGMENT_TAG"

        @JvmStatic
        fun show(targetFragment: Fragment, requestCode: Int, title: CharSequence, message: CharSequence): TrackingResultDialogFragment? {
            // With no fragment manager on the target nothing is shown and null is returned.
            targetFragment.fragmentManager?.apply {
                // A fragment under the tag that is not this class counts as absent, so a new
                // dialog is created.
                var dialog = findFragmentByTag(FRAGMENT_TAG)?.let {
                    if (it is TrackingResultDialogFragment) {
                        it
                    } else {
                        null
                    }
                }
                // Only a newly created dialog gets the given title and message; a reused one keeps
                // its own text.
                if (dialog == null) {
                    dialog = TrackingResultDialogFragment()
                    dialog.setTargetFragment(targetFragment, requestCode)
                    dialog.arguments = Bundle().apply {
                        putCharSequence("com.selnera.core.TITLE", title)
                        putCharSequence("com.selnera.core.MESSAGE", message)
                    }
                    dialog.show(this, FRAGMENT_TAG)
                }
                return dialog
            }
            return null
        }
    }

    /**
     * Stays RESULT_OK unless onCancel runs first.
     */
    private var resultCode = Activity.RESULT_OK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, null)
        // Each missing key falls back to its own default string; a missing bundle sets both
        // defaults.
        arguments?.apply {
            if (containsKey("com.selnera.core.TITLE")) {
                builder.setTitle(getCharSequence("com.selnera.core.TITLE"))
            } else {
                builder.setTitle(R.string.register_error_dialog_title)
            }
            val message = if (containsKey("com.selnera.core.MESSAGE")) {
                builder.setMessage(getCharSequence("com.selnera.core.MESSAGE"))
            } else {
                builder.setMessage(R.string.register_error_default_message)
            }
            if (message == null) {
                builder.setTitle(R.string.register_error_dialog_title)
                        .setMessage(R.string.register_error_default_message)
            }
        } ?: run {
            builder.setTitle(R.string.register_error_dialog_title)
                    .setMessage(R.string.register_error_default_message)
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resultCode = Activity.RESULT_CANCELED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is only delivered while the fragment is still added; the intent data is
        // always null.
        if (isAdded) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
        }
    }
}
