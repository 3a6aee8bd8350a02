/*
 * Tells the user the beta key was invalid and, on dismissal, reports OK or canceled to the
 * fragment that opened it. The show helper returns an instance already in the fragment manager
 * under FRAGMENT_TAG instead of adding another, so repeated calls do not stack dialogs.
 */
package com.selnera.core.ui.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

import com.selnera.core.R

class InvalidBetaKeyDialogFragment : AppCompatDialogFragment() {

    /**
     * Stays OK unless the dialog is canceled; the OK button has no listener and only dismisses.
     */
    private var resultCode = Activity.RESULT_OK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.onboarding_beep_boop_beep)
            .setMessage(R.string.onboarding_invalid_beta_key)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        resultCode = Activity.RESULT_CANCELED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!isAdded) return

        val targetFragment = targetFragment ?: return

        targetFragment.onActivityResult(targetRequestCode, resultCode, null)
    }

    companion object {

        @JvmStatic
        val FRAGMENT_TAG: String = "${InvalidBetaKeyDialogFragment::class.java.name}.FRAGMENT_TAG"

        @JvmStatic
        fun show(targetFragment: Fragment, requestCode: Int): InvalidBetaKeyDialogFragment? =
            targetFragment.fragmentManager?.run {
                (findFragmentByTag(FRAGMENT_TAG) as? InvalidBetaKeyDialogFragment)
                    ?.let { return@run it }

                InvalidBetaKeyDialogFragment().apply {
                    setTargetFragment(targetFragment, requestCode)
                    show(this@run, FRAGMENT_TAG)
                }
            }
    }
}
