/*
 * Tells the user that a launch is being prepared during an update, offering Retry and a second
 * button labeled by negativeButtonTextResId. On dismissal it reports RESULT_FIRST_USER for Retry,
 * or canceled otherwise, to its target fragment, together with an intent carrying the beta key
 * read from its arguments.
 */
package com.selnera.core.ui.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

import com.selnera.core.R

class PreparingLaunchDialogFragment
    : AppCompatDialogFragment(),

    DialogInterface.OnClickListener {

    // Read only when the dialog is built, so it must be set before the dialog is created to change
    // the label.
    var negativeButtonTextResId = R.string.onboarding_quit

    // Starts as canceled, so a dismissal without any button press reports canceled.
    private var resultCode = Activity.RESULT_CANCELED

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.onboarding_preparing_launch)
            .setMessage(R.string.onboarding_currently_updating)
            .setPositiveButton(R.string.onboarding_retry, this)
            .setNegativeButton(negativeButtonTextResId, this)
            .create()

    override fun onClick(dialog: DialogInterface, which: Int) {
        resultCode =
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> Activity.RESULT_FIRST_USER

                else -> Activity.RESULT_CANCELED
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        resultCode = Activity.RESULT_CANCELED

        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!isAdded) return

        val targetFragment = this.targetFragment ?: return

        val targetRequestCode = this.targetRequestCode

        val data = Intent().apply {
            // Copies the key from the argument bundle into a differently named extra; the extra is
            // null when no arguments or no key were given.
            putExtra("com.selnera.core.intent.extra.BETA_KEY", arguments?.getString("com.selnera.core.BETA_KEY"))
        }

        targetFragment.onActivityResult(targetRequestCode, resultCode, data)
    }
}
