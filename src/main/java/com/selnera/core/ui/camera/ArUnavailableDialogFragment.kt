/*
 * Tells the user that a feature is unavailable and reports to a target fragment when the alert
 * closes. The OK button reports RESULT_OK and a cancel reports RESULT_CANCELED, with the result
 * sent through onActivityResult. Callers go through show, which reuses any instance already
 * registered under FRAGMENT_TAG.
 */
package com.selnera.core.ui.camera

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.selnera.core.R

class ArUnavailableDialogFragment : AppCompatDialogFragment() {

    /**
     * This default covers the OK button, which has no listener of its own and simply dismisses the
     * dialog.
     */
    private var resultCode = Activity.RESULT_OK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.onboarding_beep_boop_beep)
            .setMessage(R.string.camera_ar_is_not_available_dialog)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    /**
     * Cancellation happens before dismissal, so the onDismiss that follows sends this
     * RESULT_CANCELED.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resultCode = Activity.RESULT_CANCELED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) {
            // Nothing is reported when the fragment is no longer added or has no target fragment.
            targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
        }
    }

    companion object {

        @JvmStatic
        val FRAGMENT_TAG = "${ArUnavailableDialogFragment::class.java.name}.FRAGMENT_TAG"

        @JvmStatic
        fun show(targetFragment: Fragment, requestCode: Int): ArUnavailableDialogFragment? {
            // Returns null when the target fragment has no fragment manager, for example when it
            // is not attached.
            targetFragment.fragmentManager?.let { fragmentManager ->
                val existingFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)
                // The existing instance is returned as is, so it keeps its original target
                // fragment and request code.
                if (existingFragment is ArUnavailableDialogFragment) {
                    return existingFragment
                } else {
                    return ArUnavailableDialogFragment().apply {
                        setTargetFragment(targetFragment, requestCode)
                        // The tag registered here is the one that later calls use to find this
                        // instance again.
                        show(fragmentManager, FRAGMENT_TAG)
                    }
                }
            }
            return null
        }

    }

}
